/*
 * Robolectric tests for the settings screen across several account types. settingsFrom logs in
 * through a LoginActivity, follows the home it starts and opens settings from there. The tests
 * then drive logout, the PIN change dialogs, the push switch and the rows that start other
 * screens. Results are checked on started intents, toasts, stored preferences and the test
 * server's user records.
 */
package com.app.base.ui.business.customer

import android.Manifest
import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.ui.business.merchant.BizHomeActivity
import com.app.base.ui.business.settings.DeleteAccountActivity
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logs in on the login screen (which then pauses, as when the home comes up), opens the home and its settings. */
fun AppTestBase.settingsFrom(account: String, password: String): SettingsActivity {
    restartApp()
    // The permissions are granted before login, so the home opened here already has them.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE)
    val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, true)).setup()
    login.get().findViewById<TextView>(R.id.login_name).text = account
    login.get().findViewById<TextView>(R.id.login_password).text = password
    login.get().findViewById<CheckBox>(R.id.agree_privacy).isChecked = true
    login.get().findViewById<View>(R.id.login_button).performClick()
    // Which home opens depends on the account, so it is launched as a plain Activity.
    val home = launch<Activity>(nextStarted("home"))
    login.pause().stop()
    // Clearing leftover started intents makes the next nextStarted return the settings screen.
    shadowOf(app).clearNextStartedActivities()
    // A home with a left_panel opens settings from its icon_settings. Otherwise, or when the panel
    // lacks that icon, the home's own settings view is tapped.
    val panel = home.findViewById<View>(R.id.left_panel)
    (panel?.findViewById(R.id.icon_settings) ?: home.findViewById<View>(R.id.settings)).performClick()
    return launch(nextStarted("settings"))
}

class SettingsActivityTest : AppTestBase() {

    private fun answer(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // TYPE_MASK_VARIATION keeps only the variation bits, which must equal the password
        // variation, so the entry is masked.
        assertEquals("PIN entry is masked", InputType.TYPE_TEXT_VARIATION_PASSWORD,
            dialog.getInputField().inputType and InputType.TYPE_MASK_VARIATION)
        dialog.getInputField().setText(text)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    /**
     * Reads the account's current password from the test server's user records.
     */
    private fun password(account: String) = server.state().getAsJsonArray("users").map { it.asJsonObject }
        .first { it["account"].asString == account }["password"].asString

    @Test
    fun logOutShowsTheFormWithoutAutoLogin() {
        val settings = settingsFrom("owner", "Owner123")
        settings.findViewById<View>(R.id.logout_button).performClick()
        assertTrue(settings.isFinishing)
        // The dialog count is taken before the login screen launches. An equal count afterwards
        // means the login screen showed no new dialog, so no automatic login ran.
        val dialogs = ShadowDialog.getShownDialogs().size
        val login = launch<LoginActivity>(nextStarted("login"))
        // Logging out keeps the stored login token, yet the form stays open with the account name
        // filled in.
        assertTrue(SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN).isNotEmpty())
        assertEquals("owner", text(login, R.id.login_name))
        assertEquals("no login request", dialogs, ShadowDialog.getShownDialogs().size)
        assertFalse(login.isFinishing)
    }

    @Test
    fun changedPinIsStoredOnTheServerAndLogsIn() {
        val settings = settingsFrom("operator", "Oper1234")
        settings.findViewById<View>(R.id.change_pin).performClick()
        // The first dialog asks for the old PIN, the second for the new one.
        answer("Oper1234")
        answer("Newpin88")
        val login = nextStarted("login")
        // After the change, login is started with the force-stay extra, and logging in with the
        // new PIN must lead to BizHomeActivity.
        assertTrue(login.getBooleanExtra("extra_boolean_force_stay", false))
        assertEquals(settings.getString(R.string.change_psd_ok), latestToast())
        assertTrue(settings.isFinishing)
        assertEquals("Newpin88", password("operator"))
        assertEquals(BizHomeActivity::class.java.name, loginThroughScreen("operator", "Newpin88").component!!.className)
    }

    @Test
    fun changePinRefusesAWrongOldPinAndAWeakNewOne() {
        val settings = settingsFrom("worker", "Work1234")
        settings.findViewById<View>(R.id.change_pin).performClick()
        val first = ShadowDialog.getLatestDialog()
        answer("Work9999")
        assertEquals(settings.getString(R.string.input_error), latestToast())
        // A wrong old PIN gives input_error and opens no second dialog: the latest dialog is still
        // the first one.
        assertTrue(first === ShadowDialog.getLatestDialog())

        settings.findViewById<View>(R.id.change_pin).performClick()
        answer("Work1234")
        answer("weakpin")
        // A correct old PIN with a weak new one is refused with errot_pin_rex. Settings stays open
        // and the server keeps the old password.
        assertEquals(settings.getString(R.string.errot_pin_rex), latestToast())
        assertFalse(settings.isFinishing)
        assertEquals("Work1234", password("worker"))
    }

    @Test
    fun pushSwitchIsSavedAndRowsOpenFeedbackAndDeletion() {
        val settings = settingsFrom("merchant", "Biz12345")
        val push = settings.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.push_switch)
        val was = push.isChecked
        push.performClick()
        // The switch's new state must be stored at once under SP_BOOLEAN_MSG_PUSH.
        assertEquals(!was, SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_MSG_PUSH))
        settings.findViewById<View>(R.id.feed_back_root).performClick()
        assertEquals(FeedBackActivity::class.java.name, nextStarted().component!!.className)
        settings.findViewById<View>(R.id.cancel_account).performClick()
        assertEquals(DeleteAccountActivity::class.java.name, nextStarted().component!!.className)
    }
}
