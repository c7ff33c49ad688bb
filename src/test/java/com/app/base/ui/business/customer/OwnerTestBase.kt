package com.app.base.ui.business.customer

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import com.app.base.AppTestBase
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Owner logged in through the login screen, on the home it opens, with the map fragment's stand-in map. */
abstract class OwnerTestBase : AppTestBase() {
    lateinit var home: PublicHomeActivity
    val mapFragment get() = home.supportFragmentManager.findFragmentById(R.id.map_fragment) as GaodeMapFragment
    val aMap: AMap get() = mapFragment.requireView().findViewById<MapView>(R.id.map).map

    /** Logs in as an owner, opens the home and answers its permission request with a grant. */
    fun openOwnerHome(account: String = "owner", password: String = "Owner123", mapConsent: Boolean = true): PublicHomeActivity {
        val intent = loginThroughScreen(account, password)
        SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, mapConsent)
        home = launch(intent)
        val req = shadowOf(home).lastRequestedPermission
        shadowOf(app).grantPermissions(*req.requestedPermissions)
        home.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size))
        idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        return home
    }

    /** The owner home once its side-panel data (contact text, own vehicles) has loaded. */
    fun ownerHome(account: String = "owner", password: String = "Owner123"): PublicHomeActivity {
        openOwnerHome(account, password)
        val vm = ViewModelProvider(home)[MotoCarViewModel::class.java]
        waitFor("side panel data") { vm.linkUs.value != null && vm.myMotos.value != null }
        return home
    }

    /** Opens the side panel with menu_mine and taps one of its rows. */
    fun PublicHomeActivity.tapPanel(row: Int) {
        findViewById<View>(R.id.menu_mine).tap()
        findViewById<View>(R.id.left_panel).findViewById<View>(row).tap()
    }

    fun markers(count: Int = ownerReals().size): List<Marker> {
        waitFor("$count markers") { aMap.mapScreenMarkers.size == count }
        return aMap.mapScreenMarkers
    }

    fun marker(number: String): Marker = markers().first { it.snippet.startsWith("$number ") }

    /** Taps the vehicle's marker, which opens the panel for it. */
    fun tapVehicle(number: String) {
        aMap.performMarkerClick(marker(number))
        idle()
    }

    fun <T : View> panelView(id: Int): T = mapFragment.requireView().findViewById<T>(id)!!

    fun panelText(id: Int): String = panelView<TextView>(id).text.toString()

    /** Opens the vehicle's monitor settings from its map panel. */
    fun openMonitorSet(number: String = "A12345"): MonitorSetActivity {
        openOwnerHome()
        tapVehicle(number)
        panelView<View>(R.id.monitor_set).tap()
        return launch(nextStarted("monitor settings"))
    }

    fun cars(): List<JsonObject> = server.state().getAsJsonArray("cars").map { it.asJsonObject }

    fun car(number: String): JsonObject = cars().first { it["mbNumber"].asString == number }

    /** The server's positions of the owner's vehicles, each with its plate number added. */
    fun ownerReals(): List<JsonObject> = server.state().getAsJsonArray("reals").map { it.asJsonObject }.mapNotNull { r ->
        cars().firstOrNull { it["id"].asString == r["id"].asString && it["mbMotorOwnerTelNumber"].asString == "13900000011" }
            ?.let { r.deepCopy().apply { addProperty("mbNumber", it["mbNumber"].asString) } }
    }

    fun real(number: String): JsonObject = ownerReals().first { it["mbNumber"].asString == number }

    fun serverState(number: String, type: Int): Int? = server.state().getAsJsonObject("states")["$number#$type"]?.asInt

    fun resId(d: Drawable?): Int = shadowOf(d).createdFromResId

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun latestDialogText(id: Int): String = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /** The item views of a shown MaterialDialog list, laid out. */
    fun listItems(dialog: MaterialDialog): List<View> {
        val list = dialog.getRecyclerView()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 1000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps item [index] of the shown MaterialDialog list as a user would. */
    fun pickListItem(dialog: MaterialDialog, index: Int) {
        listItems(dialog)[index].performClick()
        idle()
    }
}
