/*
 * Tests the owner's map tab against the backend's vehicle records, read through ownerReals and
 * real, and the map object aMap. It covers markers and the camera fit, the 30-second reload, the
 * vehicle panel, navigation to external map apps, the one-key lock and rebuilding the map view.
 * Tests change server records under the server's lock and then advance time with idle, so the
 * periodic reload picks up the change.
 */
package com.app.base.ui.business.customer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.model.LatLng
import com.app.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class GaodeMapFragmentTest : OwnerTestBase() {

    @Test
    fun showsOwnersVehiclesFitsCameraAndRefreshesEvery30s() {
        openOwnerHome()
        val reals = ownerReals()
        // One marker per vehicle record of the owner.
        assertEquals(reals.size, markers().size)
        for (r in reals) {
            val m = marker(r["mbNumber"].asString)
            val online = r["mdIsonline"].asBoolean
            assertEquals(LatLng(r["mLat"].asDouble, r["mLnt"].asDouble), m.position)
            // The title joins the owner's name and the heartbeat time; the snippet joins plate
            // number and online text, and the icon resource follows mdIsonline.
            assertEquals("Zhang Owner ${r["heartDatatime"].asString}", m.title)
            assertEquals("${r["mbNumber"].asString} - ${home.getString(if (online) R.string.on_line else R.string.off_line)}", m.snippet)
            assertEquals(if (online) R.drawable.bike_on else R.drawable.moto_red, shadowOf(m.icon.bitmap).createdFromResId)
        }
        // The last camera move fits bounds spanning the smallest to the largest latitude and
        // longitude over all vehicles.
        val fit = aMap.lastCameraUpdate
        assertEquals(CameraUpdate.TYPE_NEW_LATLNG_BOUNDS, fit.type)
        assertEquals(LatLng(reals.minOf { it["mLat"].asDouble }, reals.minOf { it["mLnt"].asDouble }), fit.bounds.southwest)
        assertEquals(LatLng(reals.maxOf { it["mLat"].asDouble }, reals.maxOf { it["mLnt"].asDouble }), fit.bounds.northeast)

        // Moves the record with id 1 on the server; 30 s later the A12345 marker must sit at the
        // new latitude with its old longitude, and the marker count must not change.
        synchronized(server) { server.reals.map { it.asJsonObject }.first { it["id"].asString == "1" }.addProperty("mLat", 22.9) }
        idle(30_000)
        waitFor("moved marker") { aMap.mapScreenMarkers.any { it.position == LatLng(22.9, real("A12345")["mLnt"].asDouble) } }
        assertEquals(reals.size, aMap.mapScreenMarkers.size)
    }

    @Test
    fun tappingMarkerShowsVehicleStateInPanel() {
        openOwnerHome()
        markers()
        // A34567 is checked without a tap, so the panel already shows it when the map opens; the
        // others are tapped first.
        for (number in listOf("A34567", "A12345", "A23456")) {
            if (number != "A34567") tapVehicle(number)
            val r = real(number)
            assertEquals(View.VISIBLE, mapFragment.requireView().findViewById<View>(R.id.map_panel).visibility)
            assertEquals("$number - ${home.getString(if (r["mdIsonline"].asBoolean) R.string.on_line else R.string.off_line)}", panelText(R.id.bike_name))
            // With mDataState 0 the status uses stop_detail with mgStateTime; any other value uses
            // speed_detail with mspeed.
            val status = if (r["mDataState"].asInt == 0) home.getString(R.string.stop_detail, r["mgStateTime"].asString)
            else home.getString(R.string.speed_detail, r["mspeed"].asInt)
            assertEquals(status, panelText(R.id.bike_status))
            // mfGsmLevel indexes the five gps icons, so it must be 0 to 4; level 3 gives gps_3.
            val gps = listOf(R.drawable.gps_0, R.drawable.gps_1, R.drawable.gps_2, R.drawable.gps_3, R.drawable.gps_4)[r["mfGsmLevel"].asInt]
            assertEquals(gps, resId(panelView<TextView>(R.id.gps_status).compoundDrawablesRelative[2]))
            assertEquals(home.getString(if (r["macc"].asInt == 0) R.string.text_close else R.string.text_open), panelText(R.id.acc_value))
            assertEquals(r["mGaddressComponent"].asString, panelText(R.id.bike_location))
            assertEquals(r["mfvLevel"].asString, panelText(R.id.power_value))
        }
    }

    @Test
    fun navigateOffersBothMapAppsAndOpensGaodeAtTheVehicle() {
        val gaode = ComponentName("com.autonavi.minimap", "com.autonavi.map.Main")
        openOwnerHome()
        shadowOf(app.packageManager).addActivityIfNotPresent(gaode)
        shadowOf(app.packageManager).addIntentFilterForActivity(gaode, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("androidamap") })
        shadowOf(app).checkActivities(true)
        tapVehicle("A12345")
        panelView<View>(R.id.bike_navi).tap()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(listOf(home.getString(R.string.map_baidu), home.getString(R.string.map_gaode)),
            listItems(dialog).map { it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title).text.toString() })
        // Index 1 is the Gaode entry; the started intent targets its package and carries the
        // vehicle's latitude and longitude as dlat and dlon.
        pickListItem(dialog, 1)
        val started = shadowOf(app).nextStartedActivity
        val r = real("A12345")
        assertEquals("com.autonavi.minimap", started.`package`)
        assertEquals(r["mLat"].asString, started.data!!.getQueryParameter("dlat"))
        assertEquals(r["mLnt"].asString, started.data!!.getQueryParameter("dlon"))
    }

    @Test
    fun navigateWithoutMapAppsShowsErrorToasts() {
        openOwnerHome()
        // With activity checks on and no map app registered, each choice fails to start and shows
        // its own error toast.
        shadowOf(app).checkActivities(true)
        tapVehicle("A12345")
        for ((index, error) in listOf(0 to R.string.map_baidu_error, 1 to R.string.map_gaode_error)) {
            panelView<View>(R.id.bike_navi).tap()
            pickListItem(ShadowDialog.getLatestDialog() as MaterialDialog, index)
            assertEquals(home.getString(error), latestToast())
        }
    }

    @Test
    fun oneKeyLockFollowsServerAndToggles() {
        openOwnerHome()
        val lock = panelView<TextView>(R.id.onekey_set)
        // Waits for the lock icon of the first shown vehicle before switching to A12345.
        waitFor("last vehicle's lock state") { lock.compoundDrawablesRelative[1] != null }
        tapVehicle("A12345")
        assertEquals(1, serverState("A12345", 1))
        waitFor("lock on") { resId(lock.compoundDrawablesRelative[1]) == R.drawable.onekey_set_on }
        lock.tap()
        // Turning the lock off shows the one_key_off_msg text in an AlertDialog, and without the
        // dialog being touched both the icon and the server value go off.
        assertEquals(home.getString(R.string.one_key_off_msg), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        waitFor("lock off") { resId(lock.compoundDrawablesRelative[1]) == R.drawable.onekey_set_off }
        assertEquals(0, serverState("A12345", 1))
        lock.tap()
        waitFor("lock on again") { resId(lock.compoundDrawablesRelative[1]) == R.drawable.onekey_set_on }
        // The panel closed and opened again shows the lock on at once, not flipped by the last toggle's answer.
        tapVehicle("A12345")
        idle(500)
        aMap.performMarkerClick(marker("A12345"))
        assertEquals(R.drawable.onekey_set_on, resId(lock.compoundDrawablesRelative[1]))
    }

    @Test
    fun refreshKeepsThePanelOnTheShownVehicle() {
        openOwnerHome()
        for (number in listOf("A34567", "A12345")) {
            if (number != "A34567") tapVehicle(number)
            val before = markers()
            idle(30_000)
            // A reload replaces every marker object, so no earlier one may remain while the count
            // stays the same.
            waitFor("refresh") { aMap.mapScreenMarkers.size == before.size && aMap.mapScreenMarkers.none { it in before } }
            idle(500)
            // After the reload the panel stays open on the vehicle it showed before, whether that
            // was the first one or a tapped one.
            assertEquals(View.VISIBLE, panelView<View>(R.id.map_panel).visibility)
            assertTrue(panelText(R.id.bike_name).startsWith("$number "))
        }
    }

    @Test
    fun mapViewMadeAgainShowsTheVehiclesAndTheOldMapIsReleased() {
        openOwnerHome()
        markers()
        val old = aMap
        // Detaching and attaching the fragment rebuilds its view; the old map must be destroyed,
        // and the new one shows the same number of markers.
        home.supportFragmentManager.beginTransaction().detach(mapFragment).commitNow()
        home.supportFragmentManager.beginTransaction().attach(mapFragment).commitNow()
        assertTrue(old.isDestroyed)
        assertEquals(ownerReals().size, markers().size)
    }
}
