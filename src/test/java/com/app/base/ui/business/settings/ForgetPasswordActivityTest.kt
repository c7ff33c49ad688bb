/*
 * Covers the forgotten-password screen opened from the login screen's link. The success path
 * checks three things. The send button is enabled only for a full phone number and shows a
 * countdown after sending. Committing the right code with matching passwords sets the server
 * password and returns to login with extra_boolean_force_stay set, and the new password then logs
 * in. The refusal path goes through the local checks in order: mismatch, policy, same as the
 * stored PIN. Only then does it try a wrong code, which the server must refuse.
 */
package com.app.base.ui.business.settings

import android.widget.EditText
import android.widget.TextView
import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.ui.business.customer.PublicHomeActivity
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ForgetPasswordActivityTest : AppTestBase() {

    private val phone = "13900000011"

    private fun open(): ForgetPasswordActivity {
        restartApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, true)).setup().get()
        login.findViewById<TextView>(R.id.forget_password).performClick()
        return launch(nextStarted("forget password"))
    }

    /**
     * again defaults to password, so a call without it gives a matching confirmation; every call
     * presses commit.
     */
    private fun fill(screen: ForgetPasswordActivity, code: String, password: String, again: String = password) {
        screen.findViewById<EditText>(R.id.input_code).setText(code)
        screen.findViewById<EditText>(R.id.input_password).setText(password)
        screen.findViewById<EditText>(R.id.input_password_again).setText(again)
        screen.findViewById<TextView>(R.id.commit_button).performClick()
    }

    /**
     * Finds the user by mobilePhone, the same number the form sends the code to.
     */
    private fun serverPassword() = server.state().getAsJsonArray("users").map { it.asJsonObject }
        .first { it["mobilePhone"].asString == phone }["password"].asString

    @Test
    fun smsCodeResetsThePasswordAndTheNewOneLogsIn() {
        val screen = open()
        val send = screen.findViewById<TextView>(R.id.send_code)
        screen.findViewById<EditText>(R.id.input_phone).setText("1390")
        assertFalse(send.isEnabled)
        screen.findViewById<EditText>(R.id.input_phone).setText(phone)
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor("code sent") { latestToast() == screen.getString(R.string.notify_code) }
        // Only the part of resend_code before " s" is compared, so the check holds whatever number
        // of seconds is left.
        assertTrue(send.text.startsWith(screen.getString(R.string.resend_code, "").substringBefore(" s")))
        assertFalse(send.isEnabled)

        fill(screen, server.lastCode(phone)!!, "Fresh2024")
        val back = nextStarted("login")
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("extra_boolean_force_stay", false))
        assertEquals(screen.getString(R.string.getback_pin_ok), latestToast())
        assertTrue(screen.isFinishing)
        assertEquals("Fresh2024", serverPassword())
        assertEquals(PublicHomeActivity::class.java.name, loginThroughScreen("owner", "Fresh2024").component!!.className)
    }

    @Test
    fun refusesMismatchPolicyOldPinAndWrongCode() {
        // Stores Owner123 as the kept PIN, so the third fill runs into the passwd_match_old check.
        SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_PIN, "Owner123")
        val screen = open()
        screen.findViewById<EditText>(R.id.input_phone).setText(phone)
        fill(screen, "123456", "Fresh2024", "Fresh2025")
        assertEquals(screen.getString(R.string.passwd_not_match), latestToast())
        fill(screen, "123456", "abcdef")
        assertEquals(screen.getString(R.string.psw_violate), latestToast())
        fill(screen, "123456", "Owner123")
        assertEquals(screen.getString(R.string.passwd_match_old), latestToast())
        // No code was requested in this test, so 123456 is expected to be refused. The earlier
        // refusals were checked at once; this one is awaited because it comes from the server.
        fill(screen, "123456", "Fresh2024")
        waitFor("server refusal") { latestToast() == "Wrong verification code" }
        assertFalse(screen.isFinishing)
        assertEquals("Owner123", serverPassword())
    }
}
