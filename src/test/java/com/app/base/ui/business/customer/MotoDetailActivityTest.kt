/*
 * Robolectric tests for the vehicle detail screen, reached both from a vehicle's map panel and
 * from the side panel's registration info list. assertRows compares each row's shown value with
 * that vehicle's record in the test server state.
 */
package com.app.base.ui.business.customer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.app.base.R
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MotoDetailActivityTest : OwnerTestBase() {

    private fun row(detail: MotoDetailActivity, id: Int) =
        detail.findViewById<View>(id).findViewById<TextView>(R.id.input_value).text.toString()

    /**
     * Owner, plate and IMEI rows must show the raw server value. Brand, site, installer address
     * and install time must show text_unknown when that value is an empty string.
     */
    private fun assertRows(detail: MotoDetailActivity, car: JsonObject) {
        val unknown = detail.getString(R.string.text_unknown)
        fun v(key: String) = car[key].asString
        fun orUnknown(key: String) = v(key).ifEmpty { unknown }
        mapOf(
            R.id.owner_name to v("mbMotorOwnerName"), R.id.owner_id to v("mbMotorOwnerIDNumber"),
            R.id.owner_tel to v("mbMotorOwnerTelNumber"), R.id.owner_address to v("mbMotorOwnerAddress"),
            R.id.car_number to v("mbNumber"), R.id.imei_info to v("imei"), R.id.brand_info to orUnknown("mBbrand"),
            R.id.site_info to orUnknown("mbSiteName"), R.id.install_info to orUnknown("mbMotorInstallerAddress"),
            R.id.install_time to orUnknown("installTime")
        ).forEach { (id, value) -> assertEquals(value, row(detail, id)) }
    }

    @Test
    fun todayRideOpensDetailsLoadedById() {
        openOwnerHome()
        tapVehicle("A12345")
        panelView<View>(R.id.today_ride).performClick()
        val detail = launch<MotoDetailActivity>(nextStarted())
        waitFor("details") { row(detail, R.id.car_number) == "A12345" }
        assertRows(detail, car("A12345"))
    }

    @Test
    fun registrationInfoOpensDetailsOfTheChosenVehicle() {
        openOwnerHome()
        // The registration list needs the owner's vehicles loaded, so the test waits for myMotos
        // before opening the side panel.
        waitFor("my vehicles") { ViewModelProvider(home)[MotoCarViewModel::class.java].myMotos.value != null }
        home.findViewById<View>(R.id.menu_mine).performClick()
        home.findViewById<View>(R.id.register_info).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog row is found by its plate text, and first() fails if C56789 is not offered.
        val index = (0 until list.count).first { list.adapter.getItem(it) == "C56789" }
        // performItemClick passes the row view, its position and its id as a tap would, which must
        // start the detail activity.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        val detail = launch<MotoDetailActivity>(nextStarted())
        // When opened this way, the detail screen's title must read register_info.
        assertEquals(detail.getString(R.string.register_info), text(detail, R.id.book_title))
        assertRows(detail, car("C56789"))
    }
}
