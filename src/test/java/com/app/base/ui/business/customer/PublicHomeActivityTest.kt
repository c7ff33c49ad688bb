/*
 * Robolectric tests for the owner home. They check the permissions it requests, that it registers
 * on the view model once, the user details in its side panel, and that the map privacy dialog
 * stores the answer.
 */
package com.app.base.ui.business.customer

import android.Manifest
import android.view.View
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PublicHomeActivityTest : OwnerTestBase() {

    @Test
    fun ownerHomeAsksPermissionsAndSidePanelShowsStoredUser() {
        openOwnerHome()
        // LiveData keeps its observers in the private mObservers map. Exactly one on linkUs shows
        // that the home set up its observers once.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        assertEquals("home set up once", 1, (observers.get(ViewModelProvider(home)[MotoCarViewModel::class.java].linkUs) as SafeIterableMap<*, *>).size())
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
            .containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)))
        // Waits until the map shows one marker per owner vehicle.
        markers()
        val panel = home.findViewById<View>(R.id.left_panel)
        home.findViewById<View>(R.id.menu_mine).tap()
        assertEquals(View.VISIBLE, panel.visibility)
        // The expected name and first role name come from the server's record for the "owner"
        // account.
        val user = server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["account"].asString == "owner" }
        assertEquals(user["name"].asString, text(home, R.id.my_name))
        assertEquals(user.getAsJsonArray("roleInfoList")[0].asJsonObject["roleName"].asString, text(home, R.id.my_role))
        home.findViewById<View>(R.id.icon_back).tap()
        // Half a second of looper time lets the panel finish closing before its visibility is
        // checked.
        idle(500)
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun mapPrivacyDialogStoresAgreement() {
        // Consent is stored as false before launch, so the home asks through the privacy dialog.
        // Agreeing must store true and let the markers appear.
        openOwnerHome(mapConsent = false)
        assertEquals(home.getString(R.string.privacy_map), latestDialogText(R.id.dialog_msg))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_primary).performClick()
        assertTrue(SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE))
        markers()
    }
}
