package com.app.base.ui.business.customer

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.app.base.BaseActivity
import com.app.base.data.bean.motocar.ElectronicFenceInfo
import com.app.base.databinding.ActivityElectFenceBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.Utils

/**
 *  功能描述：电子围栏. One page per fence; the map shows the area of the fence on the current page.
 */
class ElectronicFenceActivity : BaseActivity() {

    private lateinit var mBinding: ActivityElectFenceBinding
    private lateinit var mViewModel: MotoCarViewModel
    private var aMap: AMap? = null
    private var mFences: Array<ElectronicFenceInfo>? = null
    private var mPolyline: Polyline? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityElectFenceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        // The map SDK needs the privacy flags set before the map view is created.
        MapsInitializer.updatePrivacyAgree(this, true)
        MapsInitializer.updatePrivacyShow(this, true, true)
        mBinding.map.onCreate(savedInstanceState)
        aMap = mBinding.map.map
        initViews()
    }

    private fun initViews() {
        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]
        mViewModel.dataLoading.observe(this) {
            if (it) showProgress(false) else hideProgress()
        }
        mViewModel.errorMsg.observe(this) {
            if (it.isNullOrEmpty().not()) {
                Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
            }
        }
        mViewModel.electFen.observe(this) {
            BaseUtils.showErrorMsg(it)
            mFences = it?.data
            mBinding.viewPager.adapter =
                ElectronicVPAdapter(this, mFences?.let { fences -> arrayOf<ElectronicFenceInfo?>(*fences) })
            mBinding.indicator.count = mFences?.size ?: 0
            mBinding.indicator.current = 0
            showFence(0)
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.indicator.current = position
                showFence(position)
            }
        })
        mBinding.bookBack.setOnClickListener { finish() }
        mViewModel.getPageElectronicFence()
    }

    /**
     * Draws the fence's area as a closed line and fits the camera to it. Each point of
     * eFcoordinateArr is read as [longitude, latitude]; a fence with fewer than two points only
     * clears the previous line.
     */
    private fun showFence(position: Int) {
        mPolyline?.remove()
        mPolyline = null
        val points = mFences?.getOrNull(position)?.eFcoordinateArr
            ?.filter { it.size >= 2 }
            ?.map { LatLng(it[1], it[0]) } ?: return
        if (points.size < 2 || aMap == null) return
        mPolyline = aMap!!.addPolyline(PolylineOptions().addAll(points + points[0]).width(10f))
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.map.onDestroy()
    }
}
