/*
 * Drives the entries of the owner home's side panel and checks each opened screen against the fake
 * server's state. Each test starts from ownerHome() and taps one panel item with tapPanel. It then
 * launches the intent that the tap started via nextStarted() and reads that screen's views.
 * Expected values are mostly read from server.state() JSON rather than copied in. Registration
 * info branches on how many cars the logged-in owner has: one car opens the detail directly,
 * several show a chooser dialog, and none shows a toast and starts nothing.
 */
package com.app.base.ui.business.customer

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SidePanelTest : OwnerTestBase() {

    /**
     * Detail rows are included layouts that share the inner input_value id, so the row view is
     * found first to pick which value is read.
     */
    private fun detailValue(detail: MotoDetailActivity, row: Int): String =
        detail.findViewById<View>(row).findViewById<TextView>(R.id.input_value).text.toString()

    @Test
    fun contactUsShowsTheServersContactText() {
        ownerHome().tapPanel(R.id.contact_us)
        val detail = launch<MessageDetailActivity>(nextStarted())
        val linkUs = server.state().getAsJsonObject("linkUs")
        assertEquals(linkUs["ntitle"].asString, text(detail, R.id.message_title))
        assertEquals(linkUs["ndatetime"].asString, text(detail, R.id.message_time))
        // Only the first line of the content is compared; the rest of the text is not checked.
        assertEquals("Service hotline: 400-000-0000", text(detail, R.id.message_content).lines().first())
    }

    @Test
    fun registrationInfoWithOneVehicleShowsIt() {
        ownerHome("owner2", "Owner456").tapPanel(R.id.register_info)
        val detail = launch<MotoDetailActivity>(nextStarted())
        // The test relies on index 3 being this account's only vehicle;
        // registrationInfoWithoutVehicleSaysSo removes the same index to leave it with none.
        val car = server.state().getAsJsonArray("cars")[3].asJsonObject
        assertEquals(car["mbNumber"].asString, detailValue(detail, R.id.car_number))
        assertEquals(car["mbMotorOwnerIDNumber"].asString, detailValue(detail, R.id.owner_id))
    }

    @Test
    fun registrationInfoWithSeveralVehiclesAsksWhichOneAndConfirmTakesTheChecked() {
        ownerHome().tapPanel(R.id.register_info)
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val owned = server.state().getAsJsonArray("cars").map { it.asJsonObject }
            .filter { it["mbMotorOwnerTelNumber"].asString == "13900000011" }
        // The chooser must list exactly the plate numbers of the default owner's cars, in server
        // order, matched by the owner's phone field.
        assertEquals(owned.map { it["mbNumber"].asString }, (0 until chooser.listView.count).map { chooser.listView.adapter.getItem(it) })
        // The first entry is preselected, so confirming without tapping any entry must open
        // owned[0].
        assertEquals(0, chooser.listView.checkedItemPosition)
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val detail = launch<MotoDetailActivity>(nextStarted())
        assertEquals(owned[0]["mbNumber"].asString, detailValue(detail, R.id.car_number))
        assertEquals(owned[0]["mbMotorOwnerAddress"].asString, detailValue(detail, R.id.owner_address))
    }

    @Test
    fun registrationInfoWithoutVehicleSaysSo() {
        // The car list is changed under the server's own lock, the same lock the searching test
        // takes when it adds cars.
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
