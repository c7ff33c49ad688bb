/*
 * Robolectric tests for the monitor settings of vehicle A12345, opened through openMonitorSet from
 * its map panel. They check that the alarm switches and the per-vehicle speed limits round-trip to
 * the test server's state.
 */
package com.app.base.ui.business.customer

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MonitorSetActivityTest : OwnerTestBase() {

    @Test
    fun alarmSwitchesShowServerStatesAndToggleThem() {
        // States are keyed as plate#type. Types 2 and 4 are switched on before the screen opens.
        synchronized(server) { server.states["A12345#2"] = 1; server.states["A12345#4"] = 1 }
        val set = openMonitorSet()
        val switches = listOf(R.id.battery_switch to 2, R.id.over_speed_switch to 3, R.id.anti_theft_switch to 4)
            .map { (id, type) -> set.findViewById<SwitchCompat>(id) to type }
        // Each switch must reach its server state, with 1 meaning checked. The next assertion then
        // needs all three on, type 3 included.
        waitFor("server states") { switches.all { (s, type) -> s.isChecked == (serverState("A12345", type) == 1) } }
        assertTrue(switches.all { it.first.isChecked })
        set.findViewById<View>(R.id.anti_theft_switch).tap()
        waitFor("anti-theft off on the server") { serverState("A12345", 4) == 0 }
        assertEquals(false, switches[2].first.isChecked)
    }

    @Test
    fun overSpeedListHasOwnersVehiclesAndStoresSpeed() {
        val set = openMonitorSet()
        val list = set.findViewById<LinearLayout>(R.id.over_speed)
        val numbers = ownerReals().map { it["mbNumber"].asString }
        // There must be one speed row per owner vehicle, in the order of ownerReals(). A row is
        // found later by a tag equal to its plate number.
        waitFor("speed rows") { list.visibility == View.VISIBLE && list.childCount == numbers.size }
        assertEquals(numbers.map { "${set.getString(R.string.moto_car_number)}: $it" },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.moto_name).text.toString() })
        val row = list.findViewWithTag<View>(numbers.last())
        row.findViewById<View>(R.id.moto_speed).tap()
        // Tapping the speed field must not make rows overlap: each row's top is at or below the
        // previous row's bottom.
        assertTrue("rows stand one below another", (1 until list.childCount).all { list.getChildAt(it).top >= list.getChildAt(it - 1).bottom })
        row.findViewById<EditText>(R.id.moto_speed).setText("80")
        row.findViewById<View>(R.id.moto_submit).tap()
        waitFor("speed toast") { latestToast() == set.getString(R.string.speed_set_ok) }
        // The submitted 80 must be stored on the server under the last vehicle's plate number.
        assertEquals(80, server.state().getAsJsonObject("speeds")[numbers.last()].asInt)
    }
}
