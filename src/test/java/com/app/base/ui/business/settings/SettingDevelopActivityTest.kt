/*
 * Checks the developer settings, opened by five taps on the login screen's welcome text. They must
 * show the stored SSO address, save new SSO and busy addresses, and remove the stored login token.
 * A login made afterwards must reach the newly saved server.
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

class SettingDevelopActivityTest : AppTestBase() {

    @Test
    fun addressSavedFromTheWelcomeTextIsUsedAfterRestart() {
        val sp = SPUtils.getInstance()
        // Seeds an address other than the test server and a stale token, so the test can see both
        // being replaced.
        sp.put(BaseConstants.SP_STRING_SSO_SERVER, "http://127.0.0.1:9/")
        sp.put(BaseConstants.SP_STRING_LOGIN_TOKEN, "old")
        restartApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, true)).setup().get()
        val welcome = login.findViewById<TextView>(R.id.welcome_app)
        repeat(5) { welcome.performClick() }
        val dev = launch<SettingDevelopActivity>(nextStarted("developer settings"))

        val sso = dev.findViewById<EditText>(R.id.sso_server_value)
        assertEquals("http://127.0.0.1:9/", sso.text.toString())
        sso.setText(server.baseUrl())
        dev.findViewById<EditText>(R.id.busy_server_value).setText(server.baseUrl() + "busy/")
        dev.findViewById<TextView>(R.id.com_change).performClick()
        assertTrue(dev.isFinishing)
        assertEquals(server.baseUrl(), sp.getString(BaseConstants.SP_STRING_SSO_SERVER))
        assertEquals(server.baseUrl() + "busy/", sp.getString(BaseConstants.SP_STRING_BUSY_SERVER))
        assertFalse(sp.contains(BaseConstants.SP_STRING_LOGIN_TOKEN))

        assertEquals(PublicHomeActivity::class.java.name, loginThroughScreen("admin", "Admin123").component!!.className)
        // The freshly stored token must appear among the server's tokens with the value "1", which
        // shows that the login went to the saved address.
        assertEquals("1", server.state().getAsJsonObject("tokens")[sp.getString(BaseConstants.SP_STRING_LOGIN_TOKEN)].asString)
    }
}
