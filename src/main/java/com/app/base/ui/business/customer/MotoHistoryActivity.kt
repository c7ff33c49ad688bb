/*
 * Shows one vehicle's location history on an AMap map: the vehicle record arrives as a
 * Serializable intent extra, the map is centred on its current position, and a slide-up bottom
 * panel lets the user pick a start and end time. Confirming the panel sends the id and both
 * formatted times to MotoCarViewModel.getHisById, whose motoHistoryInfo result is drawn by
 * showHistory as a textured polyline with a marker animated along it. The map instance is only
 * captured in onMapLoaded, so showHistory depends on that callback having run first. The MapView
 * is driven by the activity's lifecycle callbacks, and the moving marker is torn down in
 * onDestroy.
 */
package com.app.base.ui.business.customer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.dateTimePicker
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.data.bean.motocar.MotoHistoryInfo
import com.app.base.data.bean.motocar.MotoRealInfo
import com.app.base.databinding.ActivityMotoHistoryBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import androidx.lifecycle.ViewModelProvider

class MotoHistoryActivity : BaseActivity(), AMap.OnMapLoadedListener {
    companion object {
        private const val EXTRA_SERIALIZABLE_DATA = "EXTRA_SERIALIZABLE_DATA"

        /**
         * Builds the launch intent; realData may be null, in which case onMapLoaded only zooms the
         * camera and no history can be requested because getHisById needs its id.
         */
        fun getStartUpIntent(realData: MotoRealInfo? = null, me: Context): Intent {
            val intent = Intent(me, MotoHistoryActivity::class.java)
            intent.putExtra(EXTRA_SERIALIZABLE_DATA, realData)
            return intent
        }
    }

    private lateinit var mBinding: ActivityMotoHistoryBinding
    private lateinit var mViewModel: MotoCarViewModel

    private var aMap: AMap? = null

    // All UI settings for aMap
    private var mUiSettings: UiSettings? = null

    // All variables for activity
    private var mRealData: MotoRealInfo? = null
    /**
     * Latest response from the view model; replaced on every emission and read only by
     * showHistory.
     */
    private var mMotoHistory: Array<MotoHistoryInfo>? = null
    private var mStartTime = Date()
    private var mEndTime = Date()
    /**
     * Produces the 24-hour text that is shown in the panel fields and sent unchanged as the query
     * range.
     */
    private val mTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // All variables for map
    private var mPolyline: Polyline? = null
    /**
     * Reused for every history result; cleared and refilled in showHistory, and also handed to the
     * moving marker as its path.
     */
    private val mPositions: ArrayList<LatLng> = ArrayList()

    /**
     * Created lazily on the first history result and kept for later queries, so only one moving
     * marker exists.
     */
    private var mSmoothMarker: MovingPointOverlay? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotoHistoryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        // Privacy consent is declared before the MapView's onCreate so the AMap SDK lets the map
        // initialise.
        MapsInitializer.updatePrivacyAgree(this, true)
        MapsInitializer.updatePrivacyShow(this, true, true)
        mBinding.map.onCreate(savedInstanceState)
        // aMap stays null until this callback fires, and showHistory bails out while it is null.
        mBinding.map.map.setOnMapLoadedListener(this)

        initViews()
    }

    private fun initViews() {
        mViewModel = ViewModelProvider(this).get(MotoCarViewModel::class.java)
        mViewModel.dataLoading.observe(this) { flag: Boolean? ->
            if (flag!!) showProgress(false) else hideProgress()
        }
        mViewModel.errorMsg.observe(this) { error: String? ->
            if (!error.isNullOrEmpty()) Toast.makeText(Utils.getApp(), error, Toast.LENGTH_LONG)
                .show()
        }
        // Each new result replaces the stored array and is drawn immediately.
        mViewModel.motoHistoryInfo.observe(this) { response: Array<MotoHistoryInfo>? ->
            mMotoHistory = response
            showHistory()
        }
        mBinding.bookBack.setOnClickListener { finish() }

        // A missing extra leaves mRealData null.
        intent?.let { mRealData = it.getSerializableExtra(EXTRA_SERIALIZABLE_DATA) as MotoRealInfo? }
        mBinding.bottomPanel.motoName.text = mRealData?.mbNumber

        mBinding.bottomPanel.startTimeValue.setOnClickListener { getTime() }
        mBinding.bottomPanel.endTimeValue.setOnClickListener { getTime(TYPE_END) }
        mBinding.timeSet.setOnClickListener { openPanel() }
        mBinding.bottomPanel.startCheck.setOnClickListener { v ->
            val context: Context = v.context

            // Check that a start time is set
            val startTimeLength =
                mBinding.bottomPanel.startTimeValue.text.toString().length
            // The fields are only filled by the pickers, so an empty text means that time was
            // never chosen.
            if (startTimeLength == 0) {
                Toast.makeText(context, R.string.pls_select_start, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Check that an end time is set
            val endTimeLength = mBinding.bottomPanel.endTimeValue.text.toString().length
            if (endTimeLength == 0) {
                Toast.makeText(context, R.string.pls_select_end, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // close panel
            closePanel()

            // Request the history for the selected range
            getHisById()
        }
    }


    private fun getHisById() {
        // Without a vehicle id no request is made and nothing is shown.
        val id = mRealData?.id?.toInt() ?: return
        val start = mBinding.bottomPanel.startTimeValue.text.toString()
        val end = mBinding.bottomPanel.endTimeValue.text.toString()
        mViewModel.getHisById(id, start, end)
    }

    private fun getTime(type: Int = TYPE_START) {
        if (TYPE_START == type) {
            val select = MaterialDialog(this)
            select.title(R.string.select_start_time)
            val defaultDate: Calendar? = Calendar.getInstance()
            defaultDate?.time = mStartTime
            // The arguments give no min or max bound, preselect the stored start time, allow past
            // times, use a 24-hour clock and auto-flip from date to time.
            select.dateTimePicker(null, null, defaultDate, false, true, true) { dialog, date ->
                dialog.dismiss()
                mStartTime = date.time
                mBinding.bottomPanel.startTimeValue.setText(mTimeFormat.format(mStartTime))
            }
            select.show()
        } else if (TYPE_END == type) {
            val select = MaterialDialog(this)
            select.title(R.string.select_end_time)
            val min: Calendar? = Calendar.getInstance()
            min?.time = mStartTime
            // The stored start time is the minimum, so the end cannot precede it; if no start was
            // picked, mStartTime is still the moment the activity was created.
            select.dateTimePicker(min, null, null, false, true, true) { dialog, date ->
                dialog.dismiss()
                mEndTime = date.time
                mBinding.bottomPanel.endTimeValue.setText(mTimeFormat.format(mEndTime))
            }
            select.show()
        }
    }

    /**
     * Selectors for getTime; TYPE_START is its default.
     */
    private val TYPE_START = 0
    private val TYPE_END = 1

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        mBinding.map.onSaveInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The move listener is cleared before destroy so no callback reaches a finishing activity.
        mSmoothMarker?.let {
            it.setMoveListener(null)
            it.destroy()
        }
        mBinding.map.onDestroy()
    }

    private fun showHistory() {
        // The same no-data toast appears when the map has not loaded yet.
        if (mMotoHistory == null || mMotoHistory!!.isEmpty() || aMap == null) {
            Toast.makeText(this, getString(R.string.no_history_data), Toast.LENGTH_LONG).show()
            return
        }
        // Positions keep the order of the response, which defines the drawn path and the marker's
        // route.
        mPositions.clear()
        for (history in mMotoHistory!!) {
            val position = LatLng(history.mLat, history.mLnt)
            mPositions.add(position)
            Log.d(TAG, " $history ")
        }

        val colorList = ArrayList<Int>()
        val textureList = ArrayList<BitmapDescriptor>()
        val colors = intArrayOf(
            Color.argb(255, 0, 255, 0),
            Color.argb(255, 255, 255, 0),
            Color.argb(255, 255, 0, 0)
        )
        val textures = ArrayList<BitmapDescriptor>()
        val redTexture = BitmapDescriptorFactory.fromResource(R.drawable.custtexture)
        textures.add(redTexture)
        val texIndexs: MutableList<Int> = ArrayList()
        texIndexs.add(0)
        texIndexs.add(1)
        texIndexs.add(2)
        val r = Random()
        for (i in mPositions.indices) {
            val colorIndex = r.nextInt(3)
            colorList.add(colors[colorIndex])
            textureList.add(textures[0])
        }
        // Removing the previous line keeps repeated queries from stacking tracks on the map.
        mPolyline?.remove()
        // The line is drawn from the full position list with the custom texture, gradient and an
        // 18-pixel width.
        mPolyline = aMap!!.addPolyline(
            PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)) //设置线段自定义纹理
                .addAll(mPositions)
                .useGradient(true)
                .width(18f)
        )

        // Get the bound
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        // With a single point there are no bounds to fit, so the camera stays where it is.
        // DEFAULT_BOUNDS_LEVEL is the padding kept around the two fitted points.
        if (mPositions.size >= 2) {
            // Only the first and last positions are included, so the fitted rectangle spans the
            // endpoints of the track.
            builder.include(mPositions[0])
            builder.include(mPositions[mPositions.size - 1])

            // set the bound to the map to show
            aMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BaseConstants.DEFAULT_BOUNDS_LEVEL))
        }
        if (mSmoothMarker == null) {
            val marker = aMap!!.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.moto_red))
                    .anchor(0.5f, 0.5f)
            )
            mSmoothMarker = MovingPointOverlay(aMap!!, marker)
        }
        // The returned pair's first value is the index of the track point closest to the start
        // position; that point is replaced by the start position and the marker moves from that
        // index to the end.
        val curPos = mPositions[0]
        val pair = SpatialRelationUtil.calShortestDistancePoint(mPositions, curPos)
        mPositions[pair.first] = curPos
        mSmoothMarker!!.setPoints(mPositions.subList(pair.first, mPositions.size))
        // The whole path is played over this fixed duration regardless of how many points it has.
        mSmoothMarker!!.setTotalDuration(30)
        mSmoothMarker!!.startSmoothMove()
    }

    override fun onMapLoaded() {
        // The guard makes the map set up only once even if the callback repeats.
        if (aMap == null) {
            // Get the instance of map
            aMap = mBinding.map.map
            mUiSettings = aMap?.uiSettings
            mUiSettings?.let {
                // Show the location icon
                it.isMyLocationButtonEnabled = true
                // Show the zoom button
                it.isZoomControlsEnabled = true
                // Set the zoom position
                it.zoomPosition = 1
            }
            aMap?.mapType = AMap.MAP_TYPE_NORMAL
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.showMyLocation(false)
            aMap!!.myLocationStyle = myLocationStyle
            // The location layer is enabled while showMyLocation(false) keeps the user's own
            // position icon hidden.
            aMap!!.isMyLocationEnabled = true
            if (mRealData != null) {
                aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            mRealData!!.mLat,
                            mRealData!!.mLnt
                        ), BaseConstants.DEFAULT_ZOOM_LEVEL
                    )
                )
                val markerOption =
                    MarkerOptions()
                // The snippet joins the vehicle number with an online or offline label, and the
                // icon below uses the same flag.
                val snippet = if (mRealData!!.mdIsonline) {
                    "${mRealData!!.mbNumber} - ${resources.getString(R.string.on_line)}"
                } else {
                    "${mRealData!!.mbNumber} - ${resources.getString(R.string.off_line)}"
                }
                markerOption.position(LatLng(mRealData!!.mLat, mRealData!!.mLnt))
                    .title(mRealData!!.mbMotorOwnerName)
                    .snippet(snippet)
                    .draggable(false)
                markerOption.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            if (mRealData!!.mdIsonline) R.drawable.bike_on else R.drawable.moto_red
                        )
                    )
                ).setFlat(true)
                // The info window opens at once so title and snippet are visible without a tap.
                aMap!!.addMarker(markerOption).showInfoWindow()

                // Activity panel when click marker
                aMap!!.setOnMarkerClickListener {
                    openPanel()
                    false
                }
            } else {
                // Without vehicle data the camera only zooms, keeping its current centre.
                aMap!!.moveCamera(CameraUpdateFactory.zoomTo(BaseConstants.DEFAULT_ZOOM_LEVEL))
            }


        }
    }

    private fun openPanel() {
        // Only a hidden panel is animated, so repeated taps on the time button or marker do
        // nothing while it is open.
        if (mBinding.bottomPanel.root.visibility == View.GONE) {
            val size = resources.getDimension(R.dimen.history_panel_height)

            mBinding.bottomPanel.root.visibility = View.VISIBLE
            // The panel starts shifted down by its own height and slides up to its laid-out
            // position over 400 ms.
            val animator = ObjectAnimator.ofFloat(mBinding.bottomPanel.root, "translationY", size, 0f)
            animator.duration = 400
            animator.start()
        }
    }

    private fun closePanel() {
        val size = resources.getDimension(R.dimen.history_panel_height)
        // Mirrors openPanel, sliding from 0 down by the panel height.
        val animator = ObjectAnimator.ofFloat(mBinding.bottomPanel.root, "translationY", 0f, size)
        animator.duration = 400
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hiding at the end restores the GONE state that openPanel checks before
                // reopening.
                mBinding.bottomPanel.root.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
