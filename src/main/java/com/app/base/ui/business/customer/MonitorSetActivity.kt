/*
 * Shows alarm switches (battery, anti-theft, over speed) for the vehicle number passed in the
 * intent, plus a speed-limit row for each vehicle tied to the stored phone. onCreate inflates the
 * binding and then calls initViews. initViews gets the view model, observes its live data, sends
 * the first queries and wires the switches so that each toggle sends a state update. When map info
 * arrives, addOwnerMoto rebuilds the speed rows inside the overSpeed container, whose visibility
 * follows the over-speed switch.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.data.bean.motocar.MotoCarMapInfo
import com.app.base.databinding.ActivityMoniterSetBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog

class MonitorSetActivity : BaseActivity() {

    /**
     * Vehicle number read from the intent; when the extra is absent it stays null and no state
     * query or update is sent.
     */
    private var mNumber: String? = null

    /**
     * Holds the latest map info emitted by the view model, replaced on each emission before the
     * rows are rebuilt.
     */
    private var mMotoCarMapInfo: MotoCarMapInfo? = null

    private lateinit var mViewModel: MotoCarViewModel

    private lateinit var mBinding: ActivityMoniterSetBinding

    companion object {
        private const val EXTRA_STRING_NUM = "EXTRA_STRING_NUM"

        /**
         * The caller supplies the vehicle number, which is stored under EXTRA_STRING_NUM and read
         * back in initViews.
         */
        fun getStartUpIntent(me: Context, mbNumber: String): Intent {
            return Intent(me, MonitorSetActivity::class.java).apply {
                putExtra(EXTRA_STRING_NUM, mbNumber)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityMoniterSetBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            supportActionBar?.hide()
        }

        initViews()
    }

    // State types: 2 = battery, 3 = over speed, 4 = anti-theft
    private fun initViews() {
        mNumber = intent?.getStringExtra(EXTRA_STRING_NUM)

        // mViewModel is assigned inside the block before the observers use it, and the block's
        // last expression assigns the same instance again.
        mViewModel = ViewModelProvider(this).run {

            mViewModel = get(MotoCarViewModel::class.java)

            // True shows the progress indicator; false hides it.
            mViewModel.dataLoading.observe(this@MonitorSetActivity, {
                if (it) {
                    showProgress(false)
                } else {
                    hideProgress()
                }
            })

            mViewModel.errorMsg.observe(this@MonitorSetActivity, {
                // Null or empty messages produce no toast.
                if (it.isNullOrEmpty().not()) {
                    Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
                }
            })

            mViewModel.updateSpeed.observe(this@MonitorSetActivity, {
                // The response code is compared as a string, ignoring case, so only an OK code
                // gives the success toast; other codes show nothing.
                if (BaseConstants.RESPONSE_OK.equals(it.code.toString(), ignoreCase = true)) {
                    Toast.makeText(this@MonitorSetActivity, R.string.speed_set_ok, Toast.LENGTH_LONG).show()
                }
            })

            mViewModel.updateState.observe(this@MonitorSetActivity, {
                if (BaseConstants.RESPONSE_OK.equals(it.code.toString(), ignoreCase = true)) {
                    XLog.d("updateState : ${it.code}")
                }
            })

            // Only keys present in the map change a switch, and absent keys leave it as it was.
            // Setting isChecked fires the checked-change listeners below when the value changes,
            // so a loaded state is also sent back as an update and, for over speed, shows or hides
            // the rows.
            mViewModel.motoCarState.observe(this@MonitorSetActivity, { map ->
                if (map.keys.contains(BaseConstants.MOTO_STATE_BATTERY)) {
                    mBinding.batterySwitch.isChecked = (map[BaseConstants.MOTO_STATE_BATTERY] == BaseConstants.SWITCH_ON)
                }

                if (map.keys.contains(BaseConstants.MOTO_STATE_THEFT)) {
                    mBinding.antiTheftSwitch.isChecked = (map[BaseConstants.MOTO_STATE_THEFT] == BaseConstants.SWITCH_ON)
                }

                if (map.keys.contains(BaseConstants.MOTO_STATE_OVERSPEED)) {
                    mBinding.overSpeedSwitch.isChecked = (map[BaseConstants.MOTO_STATE_OVERSPEED] == BaseConstants.SWITCH_ON)
                }
            })


            mViewModel.motoCarMapInfo.observe(this@MonitorSetActivity, {
                mMotoCarMapInfo = it
                addOwnerMoto()
            })


            // The stored phone selects which vehicles get speed rows through the motoCarMapInfo
            // observer.
            val phone = SPUtils.getInstance().getString(BaseConstants.SP_STRING_USER_PHONE, "")
            mViewModel.getMotoMapByMobile(phone)

            // Queries all three states for this one vehicle, and only when a number was passed.
            mNumber?.run {
                mViewModel.getMotoCarState(this, BaseConstants.MOTO_STATE_BATTERY)
                mViewModel.getMotoCarState(this, BaseConstants.MOTO_STATE_OVERSPEED)
                mViewModel.getMotoCarState(this, BaseConstants.MOTO_STATE_THEFT)
            }

            mViewModel
        }

        mBinding.bookBack.setOnClickListener {
            finish()
        }

        mBinding.antiTheftSwitch.setOnCheckedChangeListener { _, isChecked ->
            XLog.d("antiTheftSwitch : $isChecked")

            mNumber?.apply {
                mViewModel.updateMotoCarState(this, BaseConstants.MOTO_STATE_THEFT, if (isChecked) BaseConstants.SWITCH_ON else BaseConstants.SWITCH_OFF)
            }
        }

        mBinding.overSpeedSwitch.setOnCheckedChangeListener { _, isChecked ->
            XLog.d("overSpeedSwitch : $isChecked")

            // Shows the per-vehicle speed rows only while over-speed alarms are on.
            if (isChecked) {
                mBinding.overSpeed.visibility = View.VISIBLE
            } else {
                mBinding.overSpeed.visibility = View.GONE
            }

            // A switch change sends SWITCH_ON or SWITCH_OFF for its state type.
            mNumber?.apply {
                mViewModel.updateMotoCarState(this, BaseConstants.MOTO_STATE_OVERSPEED, if (isChecked) BaseConstants.SWITCH_ON else BaseConstants.SWITCH_OFF)
            }
        }

        mBinding.batterySwitch.setOnCheckedChangeListener { _, isChecked ->
            XLog.d("batterySwitch : $isChecked")

            mNumber?.apply {
                mViewModel.updateMotoCarState(this, BaseConstants.MOTO_STATE_BATTERY, if (isChecked) BaseConstants.SWITCH_ON else BaseConstants.SWITCH_OFF)
            }
        }

        // Opens the fence screen with no extras.
        mBinding.lbsRoot.setOnClickListener {
            startActivity(Intent(it.context, ElectronicFenceActivity::class.java))
        }
    }


    /**
     * Rebuilds one row per vehicle. A null map info or an empty or null list leaves the existing
     * rows in place; otherwise all rows are removed first, so repeated emissions do not pile up
     * duplicates.
     */
    private fun addOwnerMoto() {
        mMotoCarMapInfo?.apply {
            val motoCarMapList = this.motoCarMap
            if (!motoCarMapList.isNullOrEmpty()) {
                mBinding.overSpeed.removeAllViews()
                for (moto in motoCarMapList) {
                    // Inflated with no parent and added to the container below.
                    val view = LayoutInflater.from(this@MonitorSetActivity).inflate(R.layout.view_overspeed_set, null)

                    view.findViewById<TextView>(R.id.moto_name).text = "${resources.getString(R.string.moto_car_number)}: ${moto.mbNumber}"
                    view.findViewById<TextView>(R.id.moto_submit).run {
                        // Each row's button reads its own speed field and sends that value with
                        // the vehicle number captured for that row. For example, entering 80 sends
                        // a limit of 80 for that row's vehicle.
                        setOnClickListener {
                            try {
                                val editText = view.findViewById<EditText>(R.id.moto_speed)
                                // Input such as "80" gives 80. Empty or non-numeric text throws
                                // before the request, and the catch says so and leaves the
                                // keyboard open.
                                val speed = editText.editableText.toString().toInt()
                                // Focus is cleared and the keyboard hidden only after parsing has
                                // succeeded.
                                editText.clearFocus()
                                KeyboardUtils.hideSoftInput(editText)
                                mViewModel.updateMotoSpeed(speed, moto.mbNumber)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(this@MonitorSetActivity, R.string.speed_input_error, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    view.tag = moto.mbNumber

                    mBinding.overSpeed.addView(view)
                }
            }
        }
    }

}
