/*
 * Opens the fence screen from the monitor settings and pages through every fence the server holds.
 * For each page it checks the indicator, the page title and the outline drawn on the map.
 */
package com.app.base.ui.business.customer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.app.base.R
import com.app.base.ui.widget.BannerIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test

class ElectronicFenceActivityTest : OwnerTestBase() {

    @Test
    fun fenceRowPagesThroughFencesWithIndicatorAndArea() {
        openMonitorSet().findViewById<View>(R.id.lbs_root).performClick()
        val screen = launch<ElectronicFenceActivity>(nextStarted("fences"))
        val fences = server.state().getAsJsonArray("fences").map { it.asJsonObject }
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)
        val indicator = screen.findViewById<BannerIndicatorView>(R.id.indicator)
        val map = screen.findViewById<MapView>(R.id.map).map
        waitFor("fences") { pager.adapter?.itemCount == fences.size }
        assertEquals(fences.size, indicator.count)
        fences.forEachIndexed { i, fence ->
            pager.currentItem = i
            // Idles after changing the page so the indicator and the map have caught up before the
            // checks.
            idle()
            assertEquals(i, indicator.current)
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(fence["efName"].asString, page.findViewById<TextView>(R.id.ele_title).text.toString())
            // Coordinates are stored as lng,lat pairs joined by semicolons, and LatLng takes
            // latitude first, so the halves swap: "113.9,22.5" becomes LatLng(22.5, 113.9).
            val area = fence["eFcoordinate"].asString.split(";").map { p -> p.split(",").let { LatLng(it[1].toDouble(), it[0].toDouble()) } }
            // The map holds exactly one polyline, closed by repeating the first point at the end.
            assertEquals(area + area[0], map.polylines.single().points)
        }
    }
}
