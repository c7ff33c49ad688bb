/*
 * Exercises LoginActivity end to end against the test backend. It covers the first-run privacy
 * dialog, the storage permission request and its refusals, field validation, login for each role
 * and re-login with a stored token. Stored values go through SPUtils, and the server's JSON state
 * is read back to check which user a token belongs to. Tests that seed stored values do so before
 * restartApp, and their checks show the restarted app reads them.
 */
package com.app.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.app.base.ui.business.customer.PublicHomeActivity
import com.app.base.ui.business.merchant.BizHomeActivity
import com.app.base.ui.business.merchant.WorkerHomeActivity
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

class LoginActivityTest : AppTestBase() {

    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * A getter, so each use asks SPUtils for its default instance again instead of holding one
     * from before a restart.
     */
    private val sp get() = SPUtils.getInstance()

    /**
     * force goes to getStartUpIntent; storedTokenLogsInAgainUnlessForced shows that a forced start
     * keeps the form even with a stored token.
     */
    private fun form(force: Boolean = true) =
        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, force)).setup().get()

    private fun type(login: LoginActivity, name: String, password: String) {
        login.findViewById<TextView>(R.id.login_name).text = name
        login.findViewById<TextView>(R.id.login_password).text = password
    }

    @Test
    fun firstRunAgreeStoresConsentAndShowsTheForm() {
        restartApp(consent = false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.dialog_primary).performClick()
        assertTrue(SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE))
        // The welcome text, filled with version 1.0.0, is what proves Agree led on to the form.
        assertEquals(login.getString(R.string.welcome_app, "1.0.0"), text(login, R.id.welcome_app))
    }

    @Test
    fun firstRunDisagreeClosesTheScreen() {
        restartApp(consent = false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_secondary).performClick()
        assertTrue(login.isFinishing)
        assertFalse(sp.getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE))
    }

    @Test
    fun grantingStoragePermissionsShowsTheFormWithTheStoredAccount() {
        sp.put(BaseConstants.SP_STRING_LOGIN_USER, "worker")
        sp.put(BaseConstants.SP_STRING_LOGIN_PIN, "Work1234")
        restartApp()
        // Both storage permissions start denied, so creation requests exactly these two and leaves
        // the welcome text empty.
        shadowOf(app).denyPermissions(*perms)
        val controller = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getStartUpIntent(app, true)).setup()
        val login = controller.get()
        assertEquals(perms.toList(), shadowOf(login).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("", text(login, R.id.welcome_app))
        // The result is delivered between pause and resume, as when a system permission dialog
        // covers the activity; after resume the form shows the stored account and pin.
        controller.pause()
        shadowOf(app).grantPermissions(*perms)
        login.onRequestPermissionsResult(1000, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        controller.resume()
        assertEquals(login.getString(R.string.welcome_app, "1.0.0"), text(login, R.id.welcome_app))
        assertEquals("worker", text(login, R.id.login_name))
        assertEquals("Work1234", text(login, R.id.login_password))
        assertFalse(login.isFinishing)
    }

    @Test
    fun refusedStoragePermissionsCloseTheScreenOrOfferAppSettings() {
        restartApp()
        shadowOf(app).denyPermissions(*perms)
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        // With no rationale flag set, the denial counts as permanent: the app-settings dialog
        // holder is started and the screen stays open.
        val permanently = form()
        permanently.onRequestPermissionsResult(1000, perms, denied)
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(permanently.isFinishing)

        val once = form()
        // With the rationale flag set, the denial counts as one-off and the screen closes.
        perms.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        once.onRequestPermissionsResult(1000, perms, denied)
        assertTrue(once.isFinishing)
    }

    @Test
    fun eachRoleLandsOnItsHomeWithItsAccountStored() {
        restartApp()
        val login = form()
        type(login, "admin", "Admin123")
        val button = login.findViewById<View>(R.id.login_button)
        // The button stays disabled until the privacy box is ticked, even with both fields filled.
        assertFalse(button.isEnabled)
        login.findViewById<CheckBox>(R.id.agree_privacy).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        assertFalse("the login progress can't be cancelled", shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        val homes = mutableListOf(nextStarted("admin's home"))
        assertTrue(login.isFinishing)
        for ((account, pwd) in listOf("operator" to "Oper1234", "worker" to "Work1234", "merchant" to "Biz12345", "owner" to "Owner123")) {
            homes += loginThroughScreen(account, pwd)
            // For each role, the stored token must map to the user's id in the server's token
            // table, and uid, display name, phone and role info must come from that user's record.
            val user = server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["account"].asString == account }
            assertEquals(user["id"].asString, server.state().getAsJsonObject("tokens")[sp.getString(BaseConstants.SP_STRING_LOGIN_TOKEN)].asString)
            assertEquals(user["id"].asString, sp.getString(BaseConstants.SP_STRING_LOGIN_UID))
            assertEquals(user["name"].asString, sp.getString(BaseConstants.SP_STRING_DISPLAY_NAME))
            assertEquals(user["mobilePhone"].asString, sp.getString(BaseConstants.SP_STRING_USER_PHONE))
            // Only the first role's id is checked, as a substring of the stored role info.
            assertTrue(sp.getString(BaseConstants.SP_STRING_ROLE_INFO).contains(user["roleInfoList"].asJsonArray[0].asJsonObject["id"].toString()))
        }
        // Expected homes in login order: admin and owner reach PublicHomeActivity, operator and
        // merchant BizHomeActivity, worker WorkerHomeActivity.
        assertEquals(listOf(PublicHomeActivity::class.java, BizHomeActivity::class.java, WorkerHomeActivity::class.java,
            BizHomeActivity::class.java, PublicHomeActivity::class.java).map { it.name }, homes.map { it.component!!.className })
    }

    @Test
    fun refusedLoginsStayOnTheForm() {
        restartApp()
        val login = form()
        login.findViewById<CheckBox>(R.id.agree_privacy).isChecked = true
        // An empty field is caught before any request: the error goes on its TextInputLayout and
        // no progress dialog ever appears.
        type(login, "", "Admin123")
        login.findViewById<View>(R.id.login_button).performClick()
        assertEquals(login.getString(R.string.text_name_error), login.findViewById<TextInputLayout>(R.id.login_name_input).error)
        type(login, "admin", "")
        login.findViewById<View>(R.id.login_button).performClick()
        assertEquals(login.getString(R.string.text_pin_error), login.findViewById<TextInputLayout>(R.id.login_password_input).error)
        assertNull("no request (progress) for an empty field", ShadowDialog.getLatestDialog())

        type(login, "admin", "wrong1234")
        login.findViewById<View>(R.id.login_button).performClick()
        // A wrong password does reach the server, whose message shows as a toast; the screen
        // stays, nothing is started and no token is issued.
        waitFor("server message") { latestToast() == "Wrong account or password" }
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, server.state().getAsJsonObject("tokens").size())
    }

    @Test
    fun storedTokenLogsInAgainUnlessForced() {
        // The stored token is stale; the re-login must replace it with a new one that the server
        // maps to id 3.
        sp.put(BaseConstants.SP_STRING_LOGIN_TOKEN, "expired")
        sp.put(BaseConstants.SP_STRING_LOGIN_USER, "worker")
        sp.put(BaseConstants.SP_STRING_LOGIN_PIN, "Work1234")
        restartApp()
        // A forced start only fills the form from storage and sends nothing, so no progress dialog
        // appears.
        val stay = form(force = true)
        assertEquals("worker", text(stay, R.id.login_name))
        assertNull(ShadowDialog.getLatestDialog())

        // Started without getStartUpIntent, the screen logs in again with the stored account and
        // goes straight to WorkerHomeActivity.
        val launcher = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(WorkerHomeActivity::class.java.name, nextStarted("home").component!!.className)
        assertTrue(launcher.isFinishing)
        assertEquals("3", server.state().getAsJsonObject("tokens")[sp.getString(BaseConstants.SP_STRING_LOGIN_TOKEN)].asString)
        assertFalse(stay.isFinishing)
    }
}
