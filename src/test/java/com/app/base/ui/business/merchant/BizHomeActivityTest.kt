/*
 * Checks the merchant home: each of its three buttons starts its screen, and the back button
 * finishes the home and opens the login form. The shown-dialog count is taken before the login
 * launches. Any dialog the login shows on start would raise that count and fail the comparison.
 * The final null check means the login screen must not go on to start anything by itself.
 */
package com.app.base.ui.business.merchant

import android.widget.TextView
import com.app.base.AppTestBase
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.ui.business.customer.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BizHomeActivityTest : AppTestBase() {

    @Test
    fun buttonsOpenTheirScreensAndBackReturnsToTheLoginForm() {
        val home = home<BizHomeActivity>("merchant", "Biz12345")
        for ((button, screen) in listOf(
            R.id.settings to SettingsActivity::class.java,
            R.id.scan_start to MotoCarSearchingActivity::class.java,
            R.id.edit_start to MotoCarBookingActivity::class.java
        )) {
            home.click(button)
            assertEquals(screen.name, nextStarted().component!!.className)
        }
        home.click(R.id.merchant_back)
        assertTrue(home.isFinishing)
        val dialogs = ShadowDialog.getShownDialogs().size
        val login = launch<LoginActivity>(nextStarted())
        assertTrue(login.findViewById<TextView>(R.id.login_button).isShown)
        assertEquals("no auto-login progress", dialogs, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
