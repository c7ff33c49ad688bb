/*
 * Shows the signed-in user's vehicles as markers on an AMap map and slides up a detail panel for
 * the tapped vehicle, with actions for navigation, detail screens and a one-key switch.
 * onViewCreated creates the MapView and observes the activity-scoped MotoCarViewModel; onMapLoaded
 * then sets up aMap, fetches vehicles by the stored phone number and starts a main-looper handler
 * that fetches again every 30 seconds. Each motoCarMapInfo emission replaces the markers and
 * frames them all, and a marker tap goes through showMapPanel, findRealMotoByLatLng and
 * bindDataPanel. aMap, mMotoCarMapInfo and mCurrentMoto are shared between these paths, and the
 * MapView's lifecycle calls are forwarded from the matching fragment callbacks.
 */
package com.app.base.ui.business.customer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.app.base.BaseConstants
import com.app.base.BaseFragment
import com.app.base.R
import com.app.base.data.api.ApiResponse
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.data.bean.motocar.MotoRealInfo
import com.app.base.databinding.FragmentMainMapBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

/**
 * Implementing OnMapLoadedListener makes onMapLoaded, registered in onViewCreated, the point where
 * aMap is assigned and fetching begins.
 */
class GaodeMapFragment : BaseFragment(), AMap.OnMapLoadedListener {

    private var _binding: FragmentMainMapBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy has set _binding to null.
     */
    private val mBinding get() = _binding!!

    /**
     * Stays null until the current view's map has loaded; addMotoCarToMapView and onResume check
     * it before drawing or scheduling.
     */
    private var aMap: AMap? = null
    private var mUiSettings: UiSettings? = null
    /**
     * Latest data from the ViewModel, read both when drawing markers and when a tapped position is
     * looked up.
     */
    private var mMotoCarMapInfo: MotoCarMapInfo? = null
    /**
     * Markers from the most recent addMarkers call, kept so the next refresh can remove them.
     */
    private var mMarkers: List<Marker>? = null

    /**
     * 30 * 1000L = 30000 ms between fetches, a Long as sendEmptyMessageDelayed takes.
     */
    private val REFRESH_TIME_MIS = 30 * 1000L

    private lateinit var mViewModel: MotoCarViewModel

    /**
     * Vehicle whose data the panel shows; null until a panel is first bound. showMapPanel compares
     * it with the tapped vehicle, and navigation reads its coordinates.
     */
    var mCurrentMoto: MotoRealInfo? = null
    private val MSG_REFRESH = 1000
    /**
     * On MSG_REFRESH the callback fetches with the stored phone number and schedules the next
     * message, so the refresh chains itself until onPause or onDestroy removes the pending
     * message. Returning true marks the message handled.
     */
    private val mRefreshHandler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == MSG_REFRESH) {
            val phone =
                SPUtils.getInstance().getString(BaseConstants.SP_STRING_USER_PHONE, "")
            // mViewModel is set in initViews, which runs in onViewCreated before any refresh can
            // be scheduled.
            mViewModel.getMotoMapByMobile(phone)
            scheduleRefresh()
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A view made again has a new MapView: the previous one is destroyed, and aMap is taken
        // from the new one when it has loaded.
        _binding?.map?.onDestroy()
        aMap = null
        _binding = FragmentMainMapBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both privacy calls are made before the MapView is created below; the AMap SDK needs
        // privacy consent set before its map is used.
        MapsInitializer.updatePrivacyAgree(getActivity(), true)
        MapsInitializer.updatePrivacyShow(getActivity(), true, true)
        // The MapView needs its lifecycle forwarded: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy in the matching fragment methods.
        mBinding.map.onCreate(savedInstanceState)

        // aMap is not assigned here; setUpMapIfNeeded takes it once the map reports that it has
        // loaded.
        mBinding.map.map.setOnMapLoadedListener(this)

        // initViews must run before onMapLoaded can fire, because onMapLoaded calls into
        // mViewModel.
        initViews()
        bindPanelAction()
    }

    /**
     * Removing first keeps at most one pending refresh, so calls from onResume, onMapLoaded and
     * the handler do not stack timers.
     */
    private fun scheduleRefresh() {
        mRefreshHandler.removeMessages(MSG_REFRESH)
        mRefreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_TIME_MIS)
    }

    private fun initViews() {
        // Scoped to the activity, so the ViewModel and its data outlive this view; a re-created
        // view receives the latest values again once its observers become active.
        mViewModel = ViewModelProvider(requireActivity())[MotoCarViewModel::class.java]
        mViewModel.errorMsg.observe(
            viewLifecycleOwner
        ) { errorMsg: String? ->
            if (!errorMsg.isNullOrEmpty()) {
                // The application context is used so the toast does not depend on this fragment
                // still being attached.
                Toast.makeText(
                    Utils.getApp(), errorMsg,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Each emission replaces the stored data and redraws every marker.
        mViewModel.motoCarMapInfo.observe(viewLifecycleOwner) { motoCarMapInfo: MotoCarMapInfo ->
            this.mMotoCarMapInfo = motoCarMapInfo
            addMotoCarToMapView()
        }
    }

    private fun addMotoCarToMapView() {
        // Data that arrives before the map has loaded is drawn by the fetch that onMapLoaded starts.
        if (mMotoCarMapInfo != null && aMap != null) {
            val motoCarMapInfos = mMotoCarMapInfo!!.motoCarMap
            if (motoCarMapInfos == null || motoCarMapInfos.isEmpty()) return
            val markerOptions: MutableList<MarkerOptions> = ArrayList()
            val boundsBuilder = LatLngBounds.Builder()
            var snippet: String
            for (moto in motoCarMapInfos) {
                val markerOption = MarkerOptions()
                // For example, an online vehicle numbered A1 gets the snippet "A1 - " followed by
                // the on_line string.
                snippet = if (moto.mdIsonline) {
                    moto.mbNumber + " - " +
                            resources.getString(R.string.on_line)
                } else {
                    moto.mbNumber + " - " +
                            resources.getString(R.string.off_line)
                }
                // The marker position is built from mLat and mLnt, the same values
                // findRealMotoByLatLng compares to map a tapped marker back to its vehicle.
                markerOption.position(
                    LatLng(
                        moto.mLat, moto.mLnt
                    )
                )
                    .title(moto.mbMotorOwnerName + " " +
                            moto.heartDatatime)
                    .snippet(snippet)
                    .draggable(false)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory
                                .decodeResource(
                                    resources,
                                    if (moto.mdIsonline) R.drawable.bike_on else R.drawable.moto_red
                                )
                        )
                    )
                    .setFlat(true)
                markerOptions.add(markerOption)
                // Every vehicle's position goes into the bounds so the camera animation below
                // frames all of them.
                boundsBuilder.include(markerOption.position)
            }
            // The markers of the previous set, on the screen or not, are removed before the new set
            // is added, so each refresh replaces the vehicles rather than duplicating them.
            mMarkers?.forEach { it.remove() }
            val displayMarkers = aMap!!.addMarkers(
                markerOptions, true
            )
            mMarkers = displayMarkers
            // The list is non-empty here because of the early return above. After every refresh,
            // the last vehicle's info window opens; its panel opens only while no vehicle has been
            // shown, so a refresh keeps the panel the user has chosen.
            val lastMarker = displayMarkers[displayMarkers.size - 1]
            lastMarker.showInfoWindow()
            if (mCurrentMoto == null) showMapPanel(lastMarker.position)
            // DEFAULT_BOUNDS_LEVEL is passed as the padding argument of newLatLngBounds.
            aMap!!
                .animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        boundsBuilder.build(), BaseConstants.DEFAULT_BOUNDS_LEVEL
                    )
                )
            // Set again on each refresh; returning false lets the map's default marker click
            // handling run as well.
            aMap!!.setOnMarkerClickListener { marker: Marker ->
                showMapPanel(marker.position)
                false
            }
        }
    }

    private fun bindPanelAction() {
        // A tap does nothing until a vehicle has been bound to the panel.
        mBinding.mapPanel.bikeNavi.setOnClickListener { v: View? ->
            if (mCurrentMoto != null) {
                val mapApps = listOf(
                    getString(R.string.map_baidu),
                    getString(R.string.map_gaode)
                )
                // The destination is read from mCurrentMoto when an item is chosen, not when the
                // dialog opens, so it follows the panel's current vehicle.
                val mapMaterialDialog =
                    MaterialDialog(this.requireActivity())
                        .title(R.string.navi_title)
                        .listItems(items = mapApps) { dialog, index, _ ->
                            dialog.dismiss()
                            // Index 0 is Baidu and index 1 is Gaode, following the order of
                            // mapApps.
                            if (0 == index) {
                                try {
                                    // For a vehicle at 30.5, 114.3 the destination part reads
                                    // "destination=latlng:30.5,114.3|name:" followed by its
                                    // address.
                                    val uri = StringBuilder(
                                        "baidumap://map/direction?mode=driving&"
                                    )
                                    uri.append("&destination=latlng:")
                                        .append(mCurrentMoto!!.mLat)
                                        .append(",")
                                        .append(mCurrentMoto!!.mLnt)
                                        .append("|name:")
                                        .append(mCurrentMoto!!.mGaddressComponent)
                                    val intent = Intent("android.intent.action.VIEW")
                                    // setPackage limits the intent to that one app; if it is not
                                    // installed, startActivity throws and the catch shows
                                    // map_baidu_error.
                                    intent.setPackage("com.baidu.BaiduMap")
                                    intent.data = Uri.parse(uri.toString())
                                    dialog.context.startActivity(intent)
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        dialog.context, R.string.map_baidu_error,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    e.printStackTrace()
                                }
                            } else if (1 == index) {
                                try {
                                    // The route URI carries the destination from mCurrentMoto as
                                    // dlat, dlon and dname.
                                    val sb = StringBuffer("androidamap://route?")
                                        .append("sourceApplication=")
                                        .append("FreeRide")
                                        .append("&sname=").append("我的位置")
                                        .append("&dlat=").append(
                                            mCurrentMoto!!.mLat
                                        )
                                        .append("&dlon=").append(
                                            mCurrentMoto!!.mLnt
                                        )
                                        .append("&dname=").append(
                                            mCurrentMoto!!
                                                .mGaddressComponent
                                        )
                                        .append("&dev=").append(1)
                                        .append("&m=").append(0)
                                        .append("&t=").append(2)
                                    val intent = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(sb.toString())
                                    )
                                    // As with the first entry, restricting the package makes a
                                    // missing app end in the catch below.
                                    intent.setPackage("com.autonavi.minimap")
                                    dialog.context.startActivity(intent)
                                } catch (e: Exception) {
                                    // 捕获未安装高德地图应用异常
                                    e.printStackTrace()
                                    Toast.makeText(
                                        dialog.context, R.string.map_gaode_error,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        .negativeButton(R.string.text_cancel)
                mapMaterialDialog.show()
            }
        }
    }

    /**
     * Finds the vehicle by exact equality of both coordinates, which holds because marker
     * positions come from the same mLat and mLnt values. The first match wins when two vehicles
     * share a position, and null is returned with no data.
     */
    private fun findRealMotoByLatLng(pos: LatLng): MotoRealInfo? {
        if (mMotoCarMapInfo != null) {
            val motoCarMapInfos = mMotoCarMapInfo!!.motoCarMap
            if (motoCarMapInfos == null || motoCarMapInfos.isEmpty()) return null
            for (moto in motoCarMapInfos) {
                if (moto.mLat == pos.latitude && moto.mLnt == pos.longitude) {
                    return moto
                }
            }
        }
        return null
    }

    /**
     * Rebinds every panel listener on each call, so each click handler captures the vehicle passed
     * in.
     */
    private fun bindDataPanel(real: MotoRealInfo) {
        if (real.mdIsonline) {
            mBinding.mapPanel.bikeName.text = (
                    real.mbNumber + " - " +
                            resources.getString(R.string.on_line))
        } else {
            mBinding.mapPanel.bikeName.text = (
                    real.mbNumber + " - " +
                            resources.getString(R.string.off_line))
        }
        // A data state of 0 shows the stopped text with mgStateTime; any other value shows the
        // speed.
        if (real.mDataState == 0) {
            mBinding.mapPanel.bikeStatus.text =
                resources.getString(R.string.stop_detail, real.mgStateTime)
        } else {
            mBinding.mapPanel.bikeStatus.text =
                resources.getString(R.string.speed_detail, real.mspeed)
        }
        // Levels 0 to 3 select gps_0 to gps_3, and any other value, for example 5 or -1, selects
        // gps_4.
        when (real.mfGsmLevel) {
            0 -> mBinding.mapPanel.gpsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.drawable.gps_0, null), null
            )

            1 -> mBinding.mapPanel.gpsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.drawable.gps_1, null), null
            )

            2 -> mBinding.mapPanel.gpsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.drawable.gps_2, null), null
            )

            3 -> mBinding.mapPanel.gpsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.drawable.gps_3, null), null
            )

            else -> mBinding.mapPanel.gpsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.drawable.gps_4, null), null
            )
        }
        // An macc of 0 shows the closed text in state_close; any other value shows open in
        // state_done.
        if (real.macc == 0) {
            mBinding.mapPanel.accValue.text = resources.getString(R.string.text_close)
            mBinding.mapPanel.accValue.setTextColor(resources.getColor(R.color.state_close, null))
        } else {
            mBinding.mapPanel.accValue.text = resources.getString(R.string.text_open)
            mBinding.mapPanel.accValue.setTextColor(resources.getColor(R.color.state_done, null))
        }
        mBinding.mapPanel.bikeLocation.text = real.mGaddressComponent
        mBinding.mapPanel.powerValue.text = real.mfvLevel
        // Nothing opens when the vehicle has no id; otherwise the id is converted to Int for the
        // detail screen.
        mBinding.mapPanel.todayRide.setOnClickListener { v: View ->
            val intent = real.id?.let {
                MotoDetailActivity.getStartUpIntent(it.toInt(), v.context)
            }
            if (intent != null) {
                startActivity(intent)
            }
        }
        mBinding.mapPanel.monitorSet.setOnClickListener { v: View ->
            startActivity(
                MonitorSetActivity.getStartUpIntent(
                    v.context, real.mbNumber
                )
            )
        }
        // one-key state: 1 = on, 0 = off
        var motoCarState = BaseConstants.SWITCH_ON
        // Each bindDataPanel call replaces the previous call's observers with its own, which capture
        // this call's motoCarState.
        mViewModel.motoCarState.removeObservers(viewLifecycleOwner)
        mViewModel.updateState.removeObservers(viewLifecycleOwner)
        mViewModel.motoCarState
            .observe(viewLifecycleOwner) { motoStateMap ->
                if (motoStateMap.containsKey(BaseConstants.MOTO_STATE_ONE)) {
                    // A null value makes this throw.
                    motoCarState = motoStateMap[BaseConstants.MOTO_STATE_ONE]!!
                    // The icon follows the state reported by the server.
                    updateOneKeyImage(motoCarState)
                }
            }
        // MOTO_STATE_ONE here is the same key that the motoCarState observer reads from the map.
        mViewModel.getMotoCarState(
            real.mbNumber,
            BaseConstants.MOTO_STATE_ONE
        )
        // The answer that updateState already holds is to an earlier toggle, so it flips nothing.
        val earlierUpdate = mViewModel.updateState.value
        // Example: with motoCarState at SWITCH_ON, a tap sends SWITCH_OFF; a new OK response flips
        // the local state to SWITCH_OFF and updates the icon.
        mViewModel.updateState
            .observe(viewLifecycleOwner) { response: ApiResponse<Any> ->
                if (response !== earlierUpdate && BaseConstants.RESPONSE_OK.equals(
                        response.code.toString(),
                        true
                    )
                ) {
                    // The local state is toggled rather than read back, so it assumes each OK
                    // answers the request sent from this panel.
                    motoCarState = if (motoCarState == BaseConstants.SWITCH_ON) {
                        BaseConstants.SWITCH_OFF
                    } else {
                        BaseConstants.SWITCH_ON
                    }
                    updateOneKeyImage(motoCarState)
                }
            }
        // The request is sent and the dialog shown at once; the icon changes only when an OK
        // updateState response arrives.
        mBinding.mapPanel.onekeySet.setOnClickListener { v: View? ->
            if (motoCarState == BaseConstants.SWITCH_ON) {
                mViewModel.updateMotoCarState(
                    real.mbNumber,
                    BaseConstants.MOTO_STATE_ONE,
                    BaseConstants.SWITCH_OFF
                )
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.one_key_off_msg))
                    .setPositiveButton(
                        getString(R.string.text_sure)
                    ) { dialog, _: Int -> dialog.dismiss() }
                    .setCancelable(false).create().show()
            } else {
                mViewModel.updateMotoCarState(
                    real.mbNumber,
                    BaseConstants.MOTO_STATE_ONE,
                    BaseConstants.SWITCH_ON
                )
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.one_key_msg))
                    .setPositiveButton(
                        getString(R.string.text_sure)
                    ) { dialog, _: Int -> dialog.dismiss() }
                    .setCancelable(false).create().show()
            }
        }
        // The whole MotoRealInfo of this vehicle is handed to the history screen.
        mBinding.mapPanel.historyTrack.setOnClickListener { v: View ->
            startActivity(
                MotoHistoryActivity.getStartUpIntent(
                    real, v.context
                )
            )
        }
    }

    /**
     * The drawable goes in the top slot; the !! throws if the resource cannot be loaded.
     */
    private fun updateOneKeyImage(motoState: Int) {
        val onekeyImage =
            if (motoState == BaseConstants.SWITCH_ON) {
                ResourcesCompat.getDrawable(
                    resources, R.drawable.onekey_set_on, null
                )
            } else {
                ResourcesCompat.getDrawable(
                    resources, R.drawable.onekey_set_off, null
                )
            }
        mBinding.mapPanel.onekeySet.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, onekeyImage!!, null, null
        )
    }

    /**
     * Tapping the shown vehicle again hides a visible panel or rebinds and shows a hidden one;
     * tapping another vehicle rebinds the panel and slides it up only if it was hidden. A position
     * that matches no vehicle changes nothing.
     */
    private fun showMapPanel(pos: LatLng) {
        val moto = findRealMotoByLatLng(pos)
        if (moto != null) {
            // The panel slides by its own height: from 0 to that height to hide it, and back to 0
            // to show it.
            val translationY = resources.getDimension(R.dimen.map_panel_height)
            if (moto == mCurrentMoto) {
                if (mBinding.mapPanel.root.visibility == View.VISIBLE) {
                    val animation = ObjectAnimator.ofFloat(
                            mBinding.mapPanel.root, "translationY",
                            0F, translationY).setDuration(400)
                    animation.start()
                    // Visibility becomes GONE only when the animation ends, so the slide-down
                    // stays visible while it plays.
                    animation.addListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animator: Animator) { }
                        override fun onAnimationEnd(animator: Animator) {
                            mBinding.mapPanel.root.visibility = View.GONE
                        }
                        override fun onAnimationCancel(animator: Animator) { }
                        override fun onAnimationRepeat(animator: Animator) { }
                    })
                } else if (mBinding.mapPanel.root.visibility == View.GONE) {
                    bindDataPanel(mCurrentMoto!!)
                    mBinding.mapPanel.root.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(mBinding.mapPanel.root, "translationY",
                            translationY, 0F).setDuration(400).start()
                }
            } else {
                mCurrentMoto = moto
                bindDataPanel(mCurrentMoto!!)
                if (mBinding.mapPanel.root.visibility == View.GONE) {
                    mBinding.mapPanel.root.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(mBinding.mapPanel.root, "translationY",
                            translationY, 0F).setDuration(400).start()
                }
            }
        }
    }

    /**
     * Stops the refresh loop while the fragment is paused; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
        mRefreshHandler.removeMessages(MSG_REFRESH)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its state in the fragment's saved state.
        mBinding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending refresh is dropped before the map is destroyed and the binding released.
        mRefreshHandler.removeMessages(MSG_REFRESH)
        mBinding.map.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
        // Before the map has loaded, the refresh is started by onMapLoaded instead.
        if (aMap != null) {
            scheduleRefresh()
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMapIfNeeded() {
        // Map settings are applied on the first load of each view's map, while the zoom to level 15
        // runs on every onMapLoaded.
        if (aMap == null) {
            // Taken from the current view's MapView, which onCreateView sets up again for each new
            // view.
            aMap = mBinding.map.map
            mUiSettings = aMap?.uiSettings
            mUiSettings?.isMyLocationButtonEnabled = true
            mUiSettings?.isZoomControlsEnabled = true
            mUiSettings?.zoomPosition = 1
            aMap?.mapType = AMap.MAP_TYPE_NORMAL
            val myLocationStyle = MyLocationStyle()
            // The location layer is enabled with its own marker hidden, while the location button
            // stays enabled.
            myLocationStyle.showMyLocation(false)
            aMap!!.myLocationStyle = myLocationStyle
            aMap!!.isMyLocationEnabled = true
        }
        // Runs on every load, including after the map settings have already been applied.
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(BaseConstants.DEFAULT_ZOOM_LEVEL))
    }

    override fun onMapLoaded() {
        // aMap is set up first so that the fetch result below can be drawn when it arrives.
        setUpMapIfNeeded()

        scheduleRefresh()

        val phone =
            SPUtils.getInstance().getString(BaseConstants.SP_STRING_USER_PHONE, "")
        // Fetches at once instead of waiting for the first scheduled refresh.
        mViewModel.getMotoMapByMobile(phone)
    }
}
