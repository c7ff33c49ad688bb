/*
 * Checks that the worker home screen starts MotoCarInstallActivity with the phone number under the
 * extra EXTRA_STRING_TEL. The number can either be typed into the phone field and confirmed, or
 * come back from the zxing capture screen. An empty field or a cancelled scan must only show a
 * toast. The top-level scan helper taps the scan button and answers the capture request through
 * the Robolectric shadow, so any AppTestBase test can reuse it.
 */
package com.app.base.ui.business.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.base.AppTestBase
import com.app.base.R
import com.journeyapps.barcodescanner.CaptureActivity
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WorkerHomeActivityTest : AppTestBase() {

    /**
     * Checks both the target class and the phone extra of the next started intent, so call it
     * right after the action that should open the installation screen.
     */
    private fun assertOpensInstallationFor(tel: String) {
        val install = nextStarted()
        assertEquals(MotoCarInstallActivity::class.java.name, install.component!!.className)
        assertEquals(tel, install.getStringExtra("EXTRA_STRING_TEL"))
    }

    @Test
    fun typedPhoneOpensTheInstallation() {
        val home = home<WorkerHomeActivity>("worker", "Work1234")
        home.findViewById<TextView>(R.id.edit_phone).text = "13900000011"
        home.click(R.id.edit_start)
        assertOpensInstallationFor("13900000011")
    }

    @Test
    fun scannedCodeOpensTheInstallation() {
        val home = home<WorkerHomeActivity>("worker", "Work1234")
        scan(home, "13900000011")
        assertOpensInstallationFor("13900000011")
    }

    @Test
    fun emptyPhoneAndCancelledScanAreRefused() {
        val home = home<WorkerHomeActivity>("worker", "Work1234")
        home.click(R.id.edit_start)
        assertToast(R.string.input_phone_hint)
        scan(home, null)
        assertToast(R.string.cancel_scan)
        // Takes started activities one by one until none is left, since generateSequence stops at
        // the first null, and expects none of them to be the installation screen.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == MotoCarInstallActivity::class.java.name })
    }
}

/** Taps the activity's scan button and answers the zxing capture screen with [text] (null: cancelled). */
fun AppTestBase.scan(activity: Activity, text: String?, button: View = activity.findViewById(R.id.scan_start)) {
    button.tap()
    // If the tap started no activity for result, this is null and the next line fails.
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(CaptureActivity::class.java.name, request.intent.component!!.className)
    // Both answers are matched to the request through its own intent, so the activity gets the
    // result for the request code it used.
    if (text == null) shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
    else shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))
}
