/*
 * Opens the settings tab of BottomTabActivity as the owner and checks what it shows and the
 * actions it offers. It checks the user and app details, log-out after a confirmation dialog, and
 * the PIN change. The PIN change goes through two masked MaterialDialog inputs, first the current
 * PIN and then the new one. A successful log-out or PIN change must start LoginActivity and finish
 * the tab. A wrong current PIN must show input_error, keep the same dialog open and leave the
 * server password unchanged.
 */
package com.app.base.ui.business.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.app.base.BottomTabActivity
import com.app.base.LoginActivity
import com.app.base.R
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsFragmentTest : AppTestBase() {

    /** Logs in as owner (keeping account and PIN as LoginActivity.onPause does) and opens the settings tab. */
    private fun openSettings(): BottomTabActivity {
        loginThroughScreen("owner", "Owner123")
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_USER, "owner")
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_PIN, "Owner123")
        return settingsTab()
    }

    private fun settingsTab(): BottomTabActivity {
        val tab = Robolectric.buildActivity(BottomTabActivity::class.java, Intent(app, BottomTabActivity::class.java)).setup().get()
        tab.findViewById<View>(R.id.navigation_settings).performClick()
        // Idles the main looper so that work posted by the tab click has run before the tests look
        // up the settings views.
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    /**
     * Read again from the server state on each call, so it shows the password after the latest
     * request.
     */
    private fun password() = server.state()["users"].asJsonArray.map { it.asJsonObject }
        .single { it["account"].asString == "owner" }["password"].asString

    /** Answers the latest PIN dialog, whose field is masked and not capitalised. */
    private fun answer(text: String): MaterialDialog {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // This is an exact equality, so any extra input flag, a capitalisation flag for example,
        // fails the check.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, dialog.getInputField().inputType)
        dialog.getInputField().setText(text)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        return dialog
    }

    private fun assertBackToLogin(tab: BottomTabActivity) {
        assertEquals(LoginActivity::class.java.name, nextStarted("login").component!!.className)
        assertTrue(tab.isFinishing)
    }

    @Test
    fun showsStoredUserAndAppDetails() {
        val tab = openSettings()
        assertEquals("Zhang Owner", text(tab, R.id.user_name))
        assertEquals("13900000011", text(tab, R.id.user_phone))
        assertEquals("1.0.0", text(tab, R.id.version_number_value))
        assertEquals("20221022", text(tab, R.id.build_time_value))
        assertEquals("com.app.base", text(tab, R.id.app_id_name_value))
        // The server row must show the test server's base URL.
        assertEquals(server.baseUrl(), text(tab, R.id.server_value))

        // Without a stored display name, the tab falls back to the account name. A fresh tab is
        // built so that the view reads the preferences again.
        SPUtils.getInstance().remove(BaseConstants.SP_STRING_DISPLAY_NAME)
        assertEquals("owner", text(settingsTab(), R.id.user_name))
    }

    @Test
    fun logOutAfterConfirmReturnsToLogin() {
        val tab = openSettings()
        tab.findViewById<View>(R.id.quit_login).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(tab.getString(R.string.log_out_tip), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertBackToLogin(tab)
    }

    @Test
    fun changePinSendsNewPinToServerAndReturnsToLogin() {
        val tab = openSettings()
        tab.findViewById<View>(R.id.change_password).performClick()
        // The first dialog takes the current PIN, the second one the new PIN.
        answer("Owner123")
        answer("NewPin789")
        assertBackToLogin(tab)
        assertEquals("success", latestToast())
        assertEquals("NewPin789", password())
    }

    @Test
    fun wrongCurrentPinIsRefused() {
        val tab = openSettings()
        tab.findViewById<View>(R.id.change_password).performClick()
        val first = answer("Wrong000")
        assertEquals(tab.getString(R.string.input_error), latestToast())
        // assertSame shows that no new dialog was opened after the refusal.
        assertSame(first, ShadowDialog.getLatestDialog())
        assertEquals("Owner123", password())
    }
}
