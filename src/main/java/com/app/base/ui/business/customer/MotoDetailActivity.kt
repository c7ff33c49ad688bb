/*
 * Shows a read-only detail screen for one motorcycle record, taken either from a full MotoCarInfo
 * passed in the start intent or fetched by id through MotoCarViewModel. onCreate inflates the
 * binding and hides the action bar, then initViews registers the loading, error and detail
 * observers before any id-based fetch is started. Both paths end in fillUnchangeInfo, which copies
 * fields from mMotoInfo into labelled rows of the layout.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseActivity
import com.app.base.R
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.databinding.ActivityMotoDetailBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.Utils

class MotoDetailActivity : BaseActivity() {
    private lateinit var mBinding : ActivityMotoDetailBinding
    private lateinit var mViewModel: MotoCarViewModel
    /**
     * Stays 0 when a full record is passed in; getIntExtra also returns 0 when no id extra exists.
     */
    private var mId = 0
    /**
     * Starts as an empty MotoCarInfo and is replaced by the intent's record or by each non-null
     * detail emission.
     */
    private var mMotoInfo : MotoCarInfo = MotoCarInfo()

    companion object {
        private const val EXTRA_INT_ID = "EXTRA_INT_ID"
        // Builds the id-based start intent; the screen then loads the record through the view
        // model.
        fun getStartUpIntent(id: Int, me : Context) : Intent{
            val intent  = Intent(me, MotoDetailActivity::class.java)
            intent.putExtra(EXTRA_INT_ID, id)
            return intent
        }

        private const val EXTRA_SERIALIZABLE_DATA = "EXTRA_SERIALIZABLE_DATA"
        // Carries the whole record as a Serializable extra, which skips the fetch and sets the
        // title to the register-info string.
        fun getStartUpIntent(data: MotoCarInfo, me : Context): Intent {
            val intent = Intent(me, MotoDetailActivity::class.java)
            intent.putExtra(EXTRA_SERIALIZABLE_DATA, data)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotoDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    private fun initViews(){
        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]
        // true shows the progress indicator and false hides it.
        mViewModel.dataLoading.observe(this){
            if (it) {
                showProgress(false)
            } else {
                hideProgress()
            }
        }
        // Null or empty messages show nothing; others appear as a long toast built with the
        // application context from Utils.
        mViewModel.errorMsg.observe(this){
            if (!it.isNullOrEmpty()) {
                Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
            }
        }

        // Null values are skipped, so the last shown record stays on screen.
        mViewModel.detail.observe(this){
            if (it != null) {
                mMotoInfo = it
                fillUnchangeInfo()
            }
        }

        mBinding.bookBack.setOnClickListener {
            finish()
        }

        // Full data passed in directly; otherwise load it by id
        if (intent.getSerializableExtra(EXTRA_SERIALIZABLE_DATA) is MotoCarInfo){
            // The cast is safe here because the is-check above confirmed the extra's type.
            mMotoInfo = intent.getSerializableExtra(EXTRA_SERIALIZABLE_DATA) as MotoCarInfo
            mBinding.bookTitle.text = resources.getString(R.string.register_info)
            fillUnchangeInfo()
        } else {
            // If neither extra is present, the id falls back to 0 and a fetch for id 0 is still
            // requested.
            mId = intent.getIntExtra(EXTRA_INT_ID, 0)
            mViewModel.getMotoCarById(mId)
        }
    }

    /**
     * Rewrites every row's label and value from mMotoInfo, so it can run again on each new detail.
     * The first six values are shown as they are, and the last four fall back to an unknown text.
     */
    private fun fillUnchangeInfo(){
        mBinding.ownerName.inputTag.text = getString(R.string.owner_name)
        mBinding.ownerName.inputValue.text = mMotoInfo.mbMotorOwnerName

        mBinding.ownerId.inputTag.text = getString(R.string.owner_id)
        mBinding.ownerId.inputValue.text = mMotoInfo.mbMotorOwnerIDNumber


        mBinding.ownerTel.inputTag.text = getString(R.string.text_tel)
        mBinding.ownerTel.inputValue.text = mMotoInfo.mbMotorOwnerTelNumber

        mBinding.ownerAddress.inputTag.text = getString(R.string.owner_address)
        mBinding.ownerAddress.inputValue.text = mMotoInfo.mbMotorOwnerAddress

        mBinding.carNumber.inputTag.text = getString(R.string.moto_car_number)
        mBinding.carNumber.inputValue.text = mMotoInfo.mbNumber

        mBinding.imeiInfo.inputTag.text = getString(R.string.car_imei)
        mBinding.imeiInfo.inputValue.text = mMotoInfo.imei

        // For example, a null or empty mbSiteName shows the text_unknown string instead of a blank
        // row.
        val defaultText = resources.getString(R.string.text_unknown)
        mBinding.brandInfo.inputTag.text = getString(R.string.car_brand)
        mBinding.brandInfo.inputValue.text = if(mMotoInfo.mBbrand.isNullOrEmpty()) defaultText else mMotoInfo.mBbrand
        mBinding.siteInfo.inputTag.text = getString(R.string.bis_address)
        mBinding.siteInfo.inputValue.text = if(mMotoInfo.mbSiteName.isNullOrEmpty()) defaultText else mMotoInfo.mbSiteName

        mBinding.installInfo.inputTag.text = getString(R.string.fix_site_info)
        mBinding.installInfo.inputValue.text = if(mMotoInfo.mbMotorInstallerAddress.isNullOrEmpty()) defaultText else mMotoInfo.mbMotorInstallerAddress

        mBinding.installTime.inputTag.text = getString(R.string.fix_site_time)
        mBinding.installTime.inputValue.text = if(mMotoInfo.installTime.isNullOrEmpty()) defaultText else mMotoInfo.installTime
    }
}
