/*
 * Tests the booking search list. open reaches it from the merchant home's scan_start, and search
 * types a key and taps search_start. The top-level rows lays the RecyclerView out and returns the
 * shown plate numbers in order. rowOf maps a plate to its row view, and the edit tests reuse both.
 * Paging is checked by adding 21 cars, so results span two pages.
 */
package com.app.base.ui.business.merchant

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppTestBase
import com.app.base.R
import com.app.base.data.bean.motocar.MotoCarInfo
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MotoCarSearchingActivityTest : AppTestBase() {

    private fun open(): MotoCarSearchingActivity {
        home<BizHomeActivity>("merchant", "Biz12345").click(R.id.scan_start)
        return launch(nextStarted())
    }

    private fun MotoCarSearchingActivity.search(key: String) {
        findViewById<TextView>(R.id.search_input).text = key
        click(R.id.search_start)
    }

    @Test
    fun searchListsMatchingBookingsPageByPage() {
        synchronized(server) {
            // The 21 added cars plus the seeded ones give the 26 rows awaited below; plate and
            // phone embed the index, so plates run from F001 to F021.
            for (i in 1..21) server.cars.add(JsonObject().apply {
                addProperty("id", "${100 + i}"); addProperty("mbNumber", "F%03d".format(i))
                addProperty("mbMotorOwnerName", "Fleet Owner"); addProperty("mbMotorOwnerTelNumber", "1370000%04d".format(i))
            })
        }
        val search = open()
        waitFor("all bookings, both pages") { rows(search).size == 26 }
        search.search("Zhang")
        waitFor("owner's bookings") { rows(search) == listOf("A12345", "A23456", "A34567", "C56789") }
        val row = search.findViewById<RecyclerView>(R.id.search_result).getChildAt(3)
        assertEquals("Zhang Owner 13900000011 Market point Not reviewed",
            listOf(R.id.owner_name, R.id.owner_phone, R.id.owner_biz, R.id.status_info).joinToString(" ") { row.findViewById<TextView>(it).text })
        search.search("Fleet")
        // The first page shows 20 rows, and the 21st appears once the next page loads.
        waitFor("first page") { rows(search).size == 20 }
        waitFor("second page") { rows(search) == (1..21).map { "F%03d".format(it) } }
    }

    @Test
    fun rowsDeleteOnTheServerAndOpenTheEditor() {
        val search = open()
        search.search("Zhang")
        waitFor("owner's bookings") { rows(search).size == 4 }
        rowOf(search, "A34567").findViewById<TextView>(R.id.start_delete).performClick()
        // Deleting removes both the row from the list and the record from the server.
        waitFor("deleted") { rows(search) == listOf("A12345", "A23456", "C56789") }
        assertNull(car("A34567"))
        rowOf(search, "C56789").findViewById<TextView>(R.id.start_edit).performClick()
        val edit = nextStarted()
        assertEquals(MotoCarEditActivity::class.java.name, edit.component!!.className)
        // The editor receives the row's record as a serializable extra; id "5" is the same server
        // id the edit test expects for this plate.
        assertEquals("5", (edit.getSerializableExtra(MotoCarEditActivity.SERIALIZABLE_MOTO_CAR) as MotoCarInfo).id)
    }
}

/** Lays the result list out tall enough for every row and returns the plate numbers shown. */
fun rows(search: MotoCarSearchingActivity): List<String> {
    val list = search.findViewById<RecyclerView>(R.id.search_result)
    // A height of 20000 leaves room for every row so all of them are bound; children without
    // number_info are skipped by mapNotNull.
    list.measure(0, 0); list.layout(0, 0, 1000, 20000)
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.number_info)?.text?.toString() }
}

/**
 * When the plate is not shown, indexOf gives -1 and getChildAt(-1) returns null.
 */
fun rowOf(search: MotoCarSearchingActivity, number: String) = rows(search).indexOf(number)
    .let { search.findViewById<RecyclerView>(R.id.search_result).getChildAt(it) }
