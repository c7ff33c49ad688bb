/*
 * Drives account deletion from the worker's settings screen. The form first hides the code step;
 * after "next" it shows the worker's phone, read-only, and sends a code. Committing the code read
 * back from the server must delete the worker and clear the tokens. It must then return to login
 * with the account name filled in, and the old password must be refused there. A wrong code must
 * leave the account as it was and keep the form open.
 */
package com.app.base.ui.business.settings

import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppTestBase
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.ui.business.customer.settingsFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeleteAccountActivityTest : AppTestBase() {

    /**
     * The worker's phone as the form must show it; the sent code is looked up by the same number.
     */
    private val phone = "13800000009"

    private fun formWithCode(): DeleteAccountActivity {
        val settings = settingsFrom("worker", "Work1234")
        settings.findViewById<View>(R.id.cancel_account).performClick()
        val screen = launch<DeleteAccountActivity>(nextStarted("delete account"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.next_action_group).visibility)
        screen.findViewById<View>(R.id.action_next).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.first_action_group).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.next_action_group).visibility)
        val input = screen.findViewById<EditText>(R.id.input_phone)
        assertEquals(phone, input.text.toString())
        // TYPE_NULL keeps the keyboard from editing the filled-in phone number.
        assertEquals(InputType.TYPE_NULL, input.inputType)
        screen.findViewById<TextView>(R.id.send_code).performClick()
        // Sending is asynchronous, so the test polls for the notify_code toast before checking
        // that the send button is disabled.
        waitFor("code sent") { latestToast() == screen.getString(R.string.notify_code) }
        assertFalse(screen.findViewById<TextView>(R.id.send_code).isEnabled)
        return screen
    }

    private fun commit(screen: DeleteAccountActivity, code: String) {
        screen.findViewById<EditText>(R.id.input_code).setText(code)
        screen.findViewById<TextView>(R.id.commit_button).performClick()
    }

    private fun worker() = server.state().getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["account"].asString == "worker" }

    @Test
    fun rightCodeDeletesTheAccountAndItCannotLogInAgain() {
        val screen = formWithCode()
        commit(screen, server.lastCode(phone)!!)
        val back = nextStarted("login")
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertEquals(screen.getString(R.string.delete_account_ok), latestToast())
        assertTrue(screen.isFinishing)
        assertNull(worker())
        // The token map must be empty afterwards, so the worker's session is gone as well.
        assertEquals(0, server.state().getAsJsonObject("tokens").size())

        // The login screen is built from the very intent the deletion started, so the filled-in
        // account name checked below comes from that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get()
        assertEquals("worker", text(login, R.id.login_name))
        login.findViewById<TextView>(R.id.login_password).text = "Work1234"
        login.findViewById<CheckBox>(R.id.agree_privacy).isChecked = true
        login.findViewById<View>(R.id.login_button).performClick()
        waitFor("refusal") { latestToast() == "Wrong account or password" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun wrongCodeIsRefusedAndTheAccountStays() {
        val screen = formWithCode()
        val code = server.lastCode(phone)!!
        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        commit(screen, if (code == "000000") "111111" else "000000")
        waitFor("refusal") { latestToast() == "Wrong verification code" }
        assertFalse(screen.isFinishing)
        assertEquals("Work1234", worker()!!["password"].asString)
    }
}
