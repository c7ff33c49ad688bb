/*
 * Tests editing an existing booking reached through the search screen. editC56789 opens search
 * from the home, waits for the row with that plate and taps its edit button. The form must arrive
 * prefilled from the record. Saving writes the changes back to the server record with the same id.
 * An operator who leaves the site untouched must send the record's existing site name and
 * organisation id. Opened with no vehicle extra, the editor shows an error dialog that closes it.
 */
package com.app.base.ui.business.merchant

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.base.AppTestBase
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MotoCarEditActivityTest : AppTestBase() {

    private fun editC56789(account: String, password: String): MotoCarEditActivity {
        home<BizHomeActivity>(account, password).click(R.id.scan_start)
        val search = launch<MotoCarSearchingActivity>(nextStarted())
        waitFor("bookings") { "C56789" in rows(search) }
        rowOf(search, "C56789").findViewById<View>(R.id.start_edit).performClick()
        return launch(nextStarted())
    }

    @Test
    fun editingABookingSavesItOnTheServer() {
        val edit = editC56789("merchant", "Biz12345")
        assertEquals(listOf("12", "Zhang Owner", "450100198001010005", "13900000011", "No. 5 Long Street", "C56789"),
            listOf(R.id.contract_time, R.id.owner_name, R.id.owner_id, R.id.owner_tel, R.id.owner_address, R.id.car_number)
                .map { edit.input(it).text.toString() })
        assertTrue(edit.findViewById<CompoundButton>(R.id.set_woman).isChecked)
        edit.input(R.id.contract_time).setText("24")
        edit.input(R.id.owner_address).setText("No. 6 Long Street")
        edit.findViewById<View>(R.id.sex_man).performClick()
        // Waits for the async site lookup; saving then stores the merchant's site and organisation
        // in place of the record's earlier site.
        waitFor("site") { edit.input(R.id.bis_site).text.toString() == "South District" }
        edit.click(R.id.submit_button)
        waitFor("saved") { edit.isFinishing }
        assertToast(R.string.edit_ok)
        val car = car("C56789")!!
        assertEquals(listOf("5", "24", "No. 6 Long Street", "0", "South District", "3"),
            listOf("id", "mbContractperiod", "mbMotorOwnerAddress", "mbMotorOwnerSex", "mbSiteName", "sysOrganization_ID").map { car[it].asString })
    }

    @Test
    fun anUnchangedSiteKeepsItsOrganisation() {
        val edit = editC56789("operator", "Oper1234")
        waitFor("organisations loaded") { edit.input(R.id.bis_site).hasOnClickListeners() }
        edit.click(R.id.submit_button)
        waitFor("saved") { edit.isFinishing }
        // lastRequest holds the body the fake server last received, here the edit submission.
        val sent = server.state()["lastRequest"].asJsonObject["body"].asJsonObject
        assertEquals(listOf("Market point", "3"), listOf("mbSiteName", "sysOrganization_ID").map { sent[it].asString })
    }

    @Test
    fun openedWithoutAVehicleItReportsAndCloses() {
        loginThroughScreen("merchant", "Biz12345")
        // A bare intent carries no SERIALIZABLE_MOTO_CAR extra, which is the case under test.
        val edit = launch<MotoCarEditActivity>(Intent(app, MotoCarEditActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(edit.getString(R.string.internal_error_info), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(edit.isFinishing)
    }
}
