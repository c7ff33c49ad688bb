/*
 * Exercises the merchant booking form end to end. open reaches it through the merchant home's
 * edit_start button, fill enters a complete valid form, and submitAndWaitClosed submits and waits
 * for the screen to finish with the success toast. The merchant account gets its site filled in
 * automatically. The operator account must pick a site from an organisation tree dialog whose
 * breadcrumbs lead back up. Saved values are checked on the fake server's record, found by plate
 * number.
 */
package com.app.base.ui.business.merchant

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppTestBase
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MotoCarBookingActivityTest : AppTestBase() {

    private fun open(account: String, password: String): MotoCarBookingActivity {
        home<BizHomeActivity>(account, password).click(R.id.edit_start)
        return launch(nextStarted())
    }

    /**
     * The defaults are valid; a test passes a short id or tel to provoke one specific validation
     * error. Clicking set_woman is what stores sex as "1".
     */
    private fun MotoCarBookingActivity.fill(id: String = "450100199001011234", tel: String = "13912345678") {
        input(R.id.contract_time).setText("3")
        input(R.id.owner_name).setText("Sun Rider")
        input(R.id.owner_id).setText(id)
        input(R.id.owner_tel).setText(tel)
        input(R.id.owner_address).setText("No. 9 New Street")
        input(R.id.car_number).setText("D90001")
        findViewById<View>(R.id.set_woman).performClick()
    }

    private fun MotoCarBookingActivity.submitAndWaitClosed() {
        click(R.id.submit_button)
        waitFor("booking saved") { isFinishing }
        assertToast(R.string.book_ok)
    }

    @Test
    fun merchantBooksAVehicleAtItsOnlySite() {
        val book = open("merchant", "Biz12345")
        assertEquals("Chen Merchant", book.input(R.id.worker_name).text.toString())
        assertEquals("13800000010", book.input(R.id.worker_phone).text.toString())
        assertFalse(book.input(R.id.worker_name).isEnabled || book.input(R.id.worker_phone).isEnabled)
        // The site arrives asynchronously, so the test waits for it before filling; the saved
        // record must then carry it.
        waitFor("site") { book.input(R.id.bis_site).text.toString() == "South District" }
        book.fill()
        book.submitAndWaitClosed()
        val car = car("D90001")!!
        // Each key is passed as the assertion message, so a failure names the field.
        // sysOrganization_ID and mbContractUserid are never typed by fill, so they come from the
        // logged-in merchant and its site.
        mapOf(
            "mbContractperiod" to "3", "mbMotorOwnerName" to "Sun Rider", "mbMotorOwnerIDNumber" to "450100199001011234",
            "mbMotorOwnerTelNumber" to "13912345678", "mbMotorOwnerAddress" to "No. 9 New Street", "mbMotorOwnerSex" to "1",
            "mbSiteName" to "South District", "sysOrganization_ID" to "3", "mbContractUserid" to "4"
        ).forEach { (k, v) -> assertEquals(k, v, car[k].asString) }
    }

    @Test
    fun operatorPicksTheSiteFromTheOrganisationTree() {
        val book = open("operator", "Oper1234")
        book.fill()
        // Submitting with every other field filled but no site chosen must be refused with
        // fill_biz_hint.
        book.click(R.id.submit_button)
        assertToast(R.string.fill_biz_hint)
        // The site field only gets a click listener once the organisation tree has loaded, so
        // clicking earlier would do nothing.
        waitFor("organisations loaded") { book.input(R.id.bis_site).hasOnClickListeners() }
        book.input(R.id.bis_site).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        pick(dialog, "North District")
        val crumbs = dialog.findViewById<LinearLayout>(R.id.org_index)!!
        // Tapping the crumb at index 1 goes back to the district level, leaving two crumbs: the
        // root and the district just picked.
        crumbs.getChildAt(1).performClick()
        assertEquals(listOf("City Motor Bureau > ", "North District > "), (0 until crumbs.childCount).map { (crumbs.getChildAt(it) as TextView).text.toString() })
        pick(dialog, "North Station")
        assertFalse(dialog.isShowing)
        assertEquals("North Station", book.input(R.id.bis_site).text.toString())
        book.submitAndWaitClosed()
        assertEquals("4", car("D90001")!!["sysOrganization_ID"].asString)
        assertEquals("North Station", car("D90001")!!["mbSiteName"].asString)
    }

    /**
     * Measures and lays the RecyclerView out by hand so its rows exist as children; unlaid,
     * childCount stays 0 and first() would throw.
     */
    private fun pick(dialog: AlertDialog, label: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.current_children)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.org_name).text == label }
        row.findViewById<CheckBox>(R.id.org_checked).performClick()
        // Advances the main looper clock by 400 ms so that work the tap posted with a delay runs
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun incompleteOrInvalidFormsAreRefused() {
        val book = open("merchant", "Biz12345")
        waitFor("site") { book.input(R.id.bis_site).text.isNotEmpty() }
        book.click(R.id.submit_button)
        assertToast(R.string.fill_contract_hint)
        book.input(R.id.contract_time).setText("3")
        book.click(R.id.submit_button)
        assertToast(R.string.fill_owner_hint)
        // fill rewrites every field, so here only the id is invalid; the next fill restores a
        // valid id and breaks only tel.
        book.fill(id = "12345")
        book.click(R.id.submit_button)
        assertToast(R.string.fill_id_hint)
        book.fill(tel = "12345")
        book.click(R.id.submit_button)
        assertToast(R.string.fill_tel_hint)
        // Runs anything still queued, so a late save would show up before the checks that nothing
        // was saved.
        idle()
        assertFalse(book.isFinishing)
        assertNull(car("D90001"))
    }

    @Test
    fun leavingAsksForConfirmation() {
        val book = open("merchant", "Biz12345")
        book.click(R.id.book_back)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(book.getString(R.string.quit_out_tip), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Dialog button clicks post their messages, so idle() runs them before the state is
        // checked.
        idle()
        assertFalse(dialog.isShowing || book.isFinishing)
        book.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(book.isFinishing)
    }
}
