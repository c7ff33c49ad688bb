package com.app.base.ui.business.customer

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.app.base.AppTestBase
import com.app.base.R
import com.app.base.ui.business.merchant.MotoCarViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logs in through the login screen and opens the owner home, waiting for its side-panel data. */
fun AppTestBase.ownerHome(account: String = "owner", password: String = "Owner123"): PublicHomeActivity {
    val intent = loginThroughScreen(account, password)
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )
    val home = launch<PublicHomeActivity>(intent)
    val vm = ViewModelProvider(home)[MotoCarViewModel::class.java]
    waitFor("side panel data") { vm.linkUs.value != null && vm.myMotos.value != null }
    return home
}

/** Opens the side panel with menu_mine and taps one of its rows. */
fun PublicHomeActivity.tapPanel(row: Int) {
    findViewById<View>(R.id.menu_mine).performClick()
    findViewById<View>(R.id.left_panel).findViewById<View>(row).performClick()
}

fun detailValue(detail: MotoDetailActivity, row: Int): String =
    detail.findViewById<View>(row).findViewById<TextView>(R.id.input_value).text.toString()

class SidePanelTest : AppTestBase() {

    @Test
    fun contactUsShowsTheServersContactText() {
        ownerHome().tapPanel(R.id.contact_us)
        val detail = launch<MessageDetailActivity>(nextStarted())
        val linkUs = server.state().getAsJsonObject("linkUs")
        assertEquals(linkUs["ntitle"].asString, text(detail, R.id.message_title))
        assertEquals(linkUs["ndatetime"].asString, text(detail, R.id.message_time))
        assertEquals("Service hotline: 400-000-0000", text(detail, R.id.message_content).lines().first())
    }

    @Test
    fun registrationInfoWithOneVehicleShowsIt() {
        ownerHome("owner2", "Owner456").tapPanel(R.id.register_info)
        val detail = launch<MotoDetailActivity>(nextStarted())
        val car = server.state().getAsJsonArray("cars")[3].asJsonObject
        assertEquals(car["mbNumber"].asString, detailValue(detail, R.id.car_number))
        assertEquals(car["mbMotorOwnerIDNumber"].asString, detailValue(detail, R.id.owner_id))
    }

    @Test
    fun registrationInfoWithSeveralVehiclesAsksWhichOne() {
        ownerHome().tapPanel(R.id.register_info)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("A12345", "A23456", "A34567", "C56789"), (0 until list.count).map { list.adapter.getItem(it) })
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        val detail = launch<MotoDetailActivity>(nextStarted())
        val car = server.state().getAsJsonArray("cars")[2].asJsonObject
        assertEquals("A34567", detailValue(detail, R.id.car_number))
        assertEquals(car["mbMotorOwnerAddress"].asString, detailValue(detail, R.id.owner_address))
    }

    @Test
    fun registrationInfoWithoutVehicleSaysSo() {
        synchronized(server) { server.cars.remove(3) }
        val home = ownerHome("owner2", "Owner456")
        home.tapPanel(R.id.register_info)
        assertEquals(home.getString(R.string.no_bike_found), latestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aboutUsShowsTheAppVersion() {
        ownerHome().tapPanel(R.id.about_us)
        val about = launch<AboutUsActivity>(nextStarted())
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, text(about, R.id.app_version))
    }
}
