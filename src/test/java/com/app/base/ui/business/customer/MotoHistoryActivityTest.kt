/*
 * Robolectric tests for the track history screen of vehicle A12345. openHistory reaches it from
 * the map panel and opens the time form, pickTime fills one time field through a MaterialDialog
 * date and time picker, and check() starts the query. Results are read from the map's recorded
 * markers, camera updates and polylines, and compared with the test server's history records and
 * its last request.
 */
package com.app.base.ui.business.customer

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.datetime.utils.getDatePicker
import com.afollestad.materialdialogs.datetime.utils.getTimePicker
import com.afollestad.materialdialogs.datetime.utils.hour
import com.afollestad.materialdialogs.datetime.utils.minute
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MotoHistoryActivityTest : OwnerTestBase() {
    /**
     * Times given to pickTime use this pattern, and the field must show each one followed by a
     * colon.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private lateinit var history: MotoHistoryActivity
    /**
     * Read anew on each access, so it follows whichever history activity the test opened last.
     */
    private val map: AMap get() = history.findViewById<MapView>(R.id.map).map

    private fun openHistory() {
        openOwnerHome()
        tapVehicle("A12345")
        panelView<View>(R.id.history_track).performClick()
        history = launch(nextStarted("history"))
        // Idling lets the screen's posted start-up work run before the time form is opened.
        idle()
        history.findViewById<View>(R.id.time_set).performClick()
    }

    private fun pickTime(field: Int, time: String) {
        history.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Example: "2024-05-01 08:09" sets the picker's date to 1 May 2024 with no animation, the
        // hour to 8 and the minute to 9.
        val at = Calendar.getInstance().apply { this.time = format.parse(time)!! }
        dialog.getDatePicker().setDate(at, false)
        dialog.getTimePicker().hour(at.get(Calendar.HOUR_OF_DAY))
        dialog.getTimePicker().minute(at.get(Calendar.MINUTE))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // For that example the field must begin with "2024-05-01 08:09:".
        assertTrue(text(history, field).startsWith("$time:"))
    }

    private fun check() = history.findViewById<View>(R.id.start_check).performClick()

    @Test
    fun showsCurrentPositionAndReplaysTrackOfChosenRange() {
        openHistory()
        val r = real("A12345")
        val here = LatLng(r["mLat"].asDouble, r["mLnt"].asDouble)
        assertEquals(here, map.mapScreenMarkers.single().position)
        assertEquals(car("A12345")["mbMotorOwnerName"].asString, map.mapScreenMarkers.single().title)
        // Only the first camera move is checked: it must set both a centre point and a zoom.
        assertEquals(CameraUpdate.TYPE_NEW_LATLNG_ZOOM, map.cameraUpdates.first().type)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.bottom_panel).visibility)
        pickTime(R.id.start_time_value, "2024-05-01 08:09")
        pickTime(R.id.end_time_value, "2024-05-01 08:31")
        check()
        waitFor("track") { map.polylines.isNotEmpty() }
        // The times sent in the query must be exactly the texts the two fields show.
        val query = server.state().getAsJsonObject("lastRequest").getAsJsonObject("query")
        assertEquals(text(history, R.id.start_time_value), query["dts"].asString)
        assertEquals(text(history, R.id.end_time_value), query["dte"].asString)
        // A string range test on datatime: with one fixed-width format, text order is time order,
        // so records with mid 1 from the start text to the end text inclusive are kept.
        val expected = server.state().getAsJsonArray("history").map { it.asJsonObject }
            .filter { it["mid"].asInt == 1 && it["datatime"].asString in text(history, R.id.start_time_value)..text(history, R.id.end_time_value) }
            .map { LatLng(it["mLat"].asDouble, it["mLnt"].asDouble) }
        assertEquals(5, expected.size)
        assertEquals(expected, map.polylines.single().points)
        // The moving marker is the last one added and uses moto_red. It starts away from the
        // track's end and must reach the last point after 30 seconds of main-looper time.
        val mover = map.mapScreenMarkers.last()
        assertEquals(R.drawable.moto_red, mover.icon.resourceId)
        assertTrue(mover.position != expected.last())
        idle(30_000)
        assertEquals(expected.last(), mover.position)
    }

    @Test
    fun checkWithoutBothTimesIsRefused() {
        openHistory()
        check()
        assertEquals(history.getString(R.string.pls_select_start), latestToast())
        pickTime(R.id.start_time_value, "2024-05-01 08:00")
        check()
        assertEquals(history.getString(R.string.pls_select_end), latestToast())
        assertTrue(map.polylines.isEmpty())
        // The last request's path must not end with the history call, so no history query was
        // sent.
        assertTrue(!server.state().getAsJsonObject("lastRequest")["path"].asString.endsWith("GetHisDataByMotoId"))
    }

    @Test
    fun emptyRangeShowsNoHistoryData() {
        openHistory()
        // A range with no records must bring the no_history_data toast and leave the map without a
        // polyline.
        pickTime(R.id.start_time_value, "2024-05-01 09:00")
        pickTime(R.id.end_time_value, "2024-05-01 10:00")
        check()
        waitFor("no data toast") { latestToast() == history.getString(R.string.no_history_data) }
        assertTrue(map.polylines.isEmpty())
    }
}
