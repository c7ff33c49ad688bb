package com.app.base

import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LoginActivityTest : AppTestBase() {

    @Test
    fun firstRunAgreeStoresConsentAndShowsTheForm() {
        restartApp(consent = false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.dialog_primary).performClick()
        assertTrue(SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE))
        assertEquals(login.getString(R.string.welcome_app, "1.0.0"), text(login, R.id.welcome_app))
    }
}
