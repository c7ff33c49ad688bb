/*
 * Runs the form for recording an installation on a motorcycle found by a phone number.
 * MotoCarViewModel fetches the record, and its owner fields are shown read-only. The user adds a
 * brand, a number, a scanned IMEI, the fit site, an address from a one-shot AMap fix, and three
 * photos. Each photo is taken by the camera app into mFile and uploaded by the view model under
 * its request code. The name the upload answers lands in mFileResults, which validation and
 * submission both read. Submit copies the form into mMotoInfo, checks it and sends it, and a
 * success reply closes the screen.
 */
package com.app.base.ui.business.merchant

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.MapsInitializer
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.REQUEST_CODE_PHOTO
import com.app.base.REQUEST_CODE_PHOTO1
import com.app.base.REQUEST_CODE_PHOTO2
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.databinding.ActivityMotoInstallBinding
import com.app.base.util.BaseUtils
import com.app.base.util.GlideUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import java.io.File

class MotoCarInstallActivity : BaseActivity(), AMapLocationListener {
    private lateinit var mBinding: ActivityMotoInstallBinding
    private lateinit var mViewModel: MotoCarViewModel
    companion object {
        private const val EXTRA_STRING_TEL = "EXTRA_STRING_TEL"
        /**
         * The extra is left out for a null or empty tel, so onCreate reads null and no lookup is
         * started.
         */
        fun getStartUpIntent(tel: String?, me: Context): Intent {
            val intent = Intent(me, MotoCarInstallActivity::class.java)
            if (!tel.isNullOrEmpty()) {
                intent.putExtra(EXTRA_STRING_TEL, tel)
            }
            return intent
        }
    }

    /**
     * Starts empty and is replaced by the fetched record, so getSubmitContent writes the form onto
     * the server's copy and keeps its owner fields.
     */
    private  var mMotoInfo : MotoCarInfo = MotoCarInfo()
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Holds the last successful fix only; failed fixes leave it unchanged.
     */
    private var mMapLocation: AMapLocation? = null
    private var mTel: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotoInstallBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        // Replaces the "" default, and may be null when the extra was not put.
        mTel = intent?.getStringExtra(EXTRA_STRING_TEL)
        // The camera app may outlive this instance, so its target file and the slots come back here.
        savedInstanceState?.let {
            mFile = it.getSerializable("mFile") as File?
            @Suppress("UNCHECKED_CAST")
            mFileResults = it.getSerializable("mFileResults") as HashMap<Int, String?>
        }
        // Restoring before initViews means every listener and observer wired there already sees
        // the recovered mFile and slots.
        initViews()
        startLocation()
    }

    private fun initViews() {
        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]
        // Shows the progress view while the view model reports loading and hides it otherwise.
        mViewModel.dataLoading.observe(this, {
            if (it) {
                showProgress(false)
            } else {
                hideProgress()
            }
        })
        // Null or empty messages are ignored, so clearing the error shows no toast.
        mViewModel.errorMsg.observe(this, {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
            }
        })
        // A null record means no car matched the number, and the dialog that follows closes the
        // screen. Otherwise the record becomes the base for submission and its owner fields are
        // filled.
        mViewModel.getCar.observe(this, {
            if (it == null) {
                showInfoNotFoundDialog()
            } else {
                mMotoInfo = it
                fillUnchangeInfo()
            }
        })
        mViewModel.uploadFile.observe(this, {
            // Upload results are merged by request code, so an entry here fills the slot that
            // onActivityResult left empty until its upload answers.
            mFileResults.putAll(it)
        })
        mViewModel.updateInstaller.observe(this, {
            // Only a reply equal to RESPONSE_OK, compared ignoring case, closes the screen. Any
            // other reply leaves the form open for another try.
            if (BaseConstants.RESPONSE_OK.equals(it.toString(),true)) {
                Toast.makeText(Utils.getApp(), R.string.install_ok, Toast.LENGTH_LONG).show()
                finish()
            }
        })
        // With a blank or missing tel no lookup runs, so the owner fields stay empty and the
        // not-found dialog never appears.
        if (!mTel.isNullOrBlank()) {
            mViewModel.getMotoCarByTel(mTel!!)
        }
        mBinding.installBack.setOnClickListener {
            showBackQuery()
        }
        mBinding.motocarBrand.inputTag.text = resources.getString(R.string.car_brand)
        mBinding.motocarNo.inputTag.text = resources.getString(R.string.car_no)
        mBinding.imeiInfo.inputTag.text = resources.getString(R.string.car_imei)
        mBinding.imeiInfo.inputMore.visibility = View.VISIBLE
        mBinding.imeiInfo.inputMore.setImageResource(R.drawable.take_photo)
        mBinding.imeiInfo.inputMore.setOnClickListener {
            // Launches the barcode scanner, and the scanned text lands in the IMEI field through
            // barcodeLauncher.
            barcodeLauncher.launch(ScanOptions())
        }

        // Disabled so the address comes only from a location fix, refreshed by the icon below.
        mBinding.currentAddress.inputValue.isEnabled = false
        mBinding.currentAddress.inputTag.text = resources.getString(R.string.task_location)
        mBinding.currentAddress.inputMore.visibility = View.VISIBLE
        mBinding.currentAddress.inputMore.setImageResource(R.drawable.take_location)
        mBinding.currentAddress.inputMore.setOnClickListener {
            startLocation()
        }

        mBinding.fixSite.inputTag.text = resources.getString(R.string.fix_site_info)

        // Request codes: 3000 owner photo, 3001 agreement photo, 3002 car photo
        mBinding.ownerPhoto.photoTag.text = resources.getString(R.string.owner_confirm)
        // The delete icon's visibility doubles as the slot state. When it is gone no photo is
        // held, so a fresh file is made, stored in mFile and handed to the camera. When it is
        // visible, the tap opens the uploaded image instead. The other two slots follow the same
        // pattern.
        mBinding.ownerPhoto.photoTake.setOnClickListener {
            if (mBinding.ownerPhoto.photoDelete.visibility == View.GONE) {
                mFile = BaseUtils.getFileEntity(this)
                BaseUtils.startCamera(this, mFile, REQUEST_CODE_PHOTO)
            } else {
                BaseUtils.showPicDetail(BaseUtils.getImagePath(mFileResults[REQUEST_CODE_PHOTO]), this)
            }
        }
        // Resets the placeholder and stores "" so checkMustValues rejects the slot until a new
        // photo is uploaded.
        mBinding.ownerPhoto.photoDelete.setOnClickListener {
            mBinding.ownerPhoto.photoTake.setImageResource(R.drawable.upload_photo)
            mBinding.ownerPhoto.photoDelete.visibility = View.GONE
            mFileResults.put(REQUEST_CODE_PHOTO,"")
        }
        mBinding.agreePhoto.photoTag.text = resources.getString(R.string.agree_photo)
        mBinding.agreePhoto.photoTake.setOnClickListener {
            if (mBinding.agreePhoto.photoDelete.visibility == View.GONE) {
                mFile = BaseUtils.getFileEntity(this)
                BaseUtils.startCamera(this, mFile, REQUEST_CODE_PHOTO1)
            } else {
                BaseUtils.showPicDetail(BaseUtils.getImagePath(mFileResults[REQUEST_CODE_PHOTO1]), this)
            }
        }
        mBinding.agreePhoto.photoDelete.setOnClickListener {
            mBinding.agreePhoto.photoTake.setImageResource(R.drawable.upload_photo)
            mBinding.agreePhoto.photoDelete.visibility = View.GONE
            mFileResults.put(REQUEST_CODE_PHOTO1,"")
        }
        mBinding.carPhoto.photoTag.text = resources.getString(R.string.car_photo)
        mBinding.carPhoto.photoTake.setOnClickListener {
            if (mBinding.carPhoto.photoDelete.visibility == View.GONE) {
                mFile = BaseUtils.getFileEntity(this)
                BaseUtils.startCamera(this, mFile, REQUEST_CODE_PHOTO2)
            } else {
                BaseUtils.showPicDetail(BaseUtils.getImagePath(mFileResults[REQUEST_CODE_PHOTO2]), this)
            }
        }
        mBinding.carPhoto.photoDelete.setOnClickListener {
            mBinding.carPhoto.photoTake.setImageResource(R.drawable.upload_photo)
            mBinding.carPhoto.photoDelete.visibility = View.GONE
            mFileResults.put(REQUEST_CODE_PHOTO2,"")
        }

        mBinding.submitButton.setOnClickListener {
           // Copies the form into mMotoInfo before validating. A failed check leaves those values
           // in the record, and the next tap reads every field again.
           getSubmitContent()
            if (checkMustValues()) {
                mViewModel.updateMotoInstaller(mMotoInfo)
            }
        }
    }

    private fun fillUnchangeInfo() {
        mBinding.ownerName.root.isEnabled = false
        // TYPE_NULL stops the soft keyboard, and disabling the root blocks taps, so these three
        // fields stay read-only.
        mBinding.ownerName.inputValue.inputType = InputType.TYPE_NULL
        mBinding.ownerName.inputTag.text = resources.getString(R.string.owner_name)
        mBinding.ownerName.inputValue.setText(mMotoInfo.mbMotorOwnerName)

        mBinding.ownerTel.root.isEnabled = false
        mBinding.ownerTel.inputValue.inputType = InputType.TYPE_NULL
        mBinding.ownerTel.inputTag.text = resources.getString(R.string.text_tel)
        mBinding.ownerTel.inputValue.setText(mMotoInfo.mbMotorOwnerTelNumber)

        mBinding.ownerId.root.isEnabled = false
        mBinding.ownerId.inputValue.inputType = InputType.TYPE_NULL
        mBinding.ownerId.inputTag.text = resources.getString(R.string.owner_id)
        mBinding.ownerId.inputValue.setText(mMotoInfo.mbMotorOwnerIDNumber)
    }

    private fun showInfoNotFoundDialog() {
        // Not cancelable, so the only way out is the button, which closes the screen; without a
        // record nothing can be submitted.
        AlertDialog.Builder(this).setCancelable(false)
            .setTitle(getString(R.string.error_hint))
            .setMessage(getString(R.string.no_motocar_found))
            .setPositiveButton(R.string.text_sure) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.create().show()
    }

    private fun startLocation() {
        // The AMap SDK expects the privacy consent calls before a location client is created.
        MapsInitializer.updatePrivacyAgree(this,true)
        MapsInitializer.updatePrivacyShow(this,true,true)
        // The client is built once and reused, so tapping the location icon again only asks for a
        // new fix.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(applicationContext)
            mLocationClient!!.setLocationListener(this)
            val locationOption = AMapLocationClientOption()
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.isNeedAddress = true
            // Once-location gives a single callback per startLocation, which is why each refresh
            // calls startLocation again.
            locationOption.isOnceLocation = true
            locationOption.isWifiActiveScan = true
            locationOption.isMockEnable = false
            locationOption.interval = 2000
            mLocationClient!!.setLocationOption(locationOption)
        }

        try {
            mLocationClient!!.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.tag(TAG).e("${e.message} ")
        }
    }

    /**
     * Checks run in the order brand, IMEI, all three photos, then fit site. The first failure
     * shows its own toast and returns false. Car number and address are never required.
     */
    private fun checkMustValues(): Boolean {
        if (mBinding.motocarBrand.inputValue.text.toString().isEmpty()) {
            Toast.makeText(Utils.getApp(), R.string.fill_car_hint, Toast.LENGTH_LONG).show()
            return false
        }
        if (mBinding.imeiInfo.inputValue.text.toString().isEmpty()) {
            Toast.makeText(Utils.getApp(), R.string.fill_device_hint, Toast.LENGTH_LONG).show()
            return false
        }
        // An empty entry also covers a photo whose upload has not answered yet, since
        // onActivityResult stores "" until then.
        if (mFileResults[REQUEST_CODE_PHOTO].isNullOrEmpty() ||
            mFileResults[REQUEST_CODE_PHOTO1].isNullOrEmpty() ||
            mFileResults[REQUEST_CODE_PHOTO2].isNullOrEmpty()) {
            Toast.makeText(Utils.getApp(), R.string.photo_upload, Toast.LENGTH_LONG).show()
            return false
        }

        if (mBinding.fixSite.inputValue.text.toString().isEmpty()) {
            Toast.makeText(Utils.getApp(), R.string.fill_fix_hint, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun getSubmitContent() {
        mMotoInfo.imei = mBinding.imeiInfo.inputValue.text.toString()
        mMotoInfo.mBbrand = mBinding.motocarBrand.inputValue.text.toString()
        mMotoInfo.mbMotorNumber = mBinding.motocarNo.inputValue.text.toString()
        mMotoInfo.mbMotorInstallerAddress = mBinding.currentAddress.inputValue.text.toString()
        mMotoInfo.mbInstellSiteName = mBinding.fixSite.inputValue.text.toString()
        // The slot order differs from the request-code order: 3002 goes to the people image, 3001
        // to the commitment image and 3000 to the ID image.
        mMotoInfo.mbMotorImgAndPeople = mFileResults[REQUEST_CODE_PHOTO2]
        mMotoInfo.mbMotorImgCommitment = mFileResults[REQUEST_CODE_PHOTO1]
        mMotoInfo.mbMotorImgIDF = mFileResults[REQUEST_CODE_PHOTO]
        // The installer id comes from the saved login uid, and is "" when none is stored.
        mMotoInfo.mbMotorInstallerID = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_UID,"")
    }

    private fun showBackQuery() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.quit_out_tip))
        builder.setNegativeButton(
            getString(R.string.text_cancel)
        ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.setPositiveButton(
            getString(R.string.text_sure)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            finish()
        }
        builder.create().show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Consuming the key press on ACTION_DOWN stops the default back handling, so leaving
            // always goes through the confirmation dialog.
            KeyEvent.KEYCODE_BACK -> if (event.action == KeyEvent.ACTION_DOWN) {
                showBackQuery()
                return true
            } else {
                super.onKeyDown(keyCode, event)
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, so a capture that finishes after recreation still
        // finds its file and the filled slots.
        outState.putSerializable("mFile", mFile)
        outState.putSerializable("mFileResults", mFileResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PHOTO -> {
                // A cancelled capture changes nothing, so a previous photo and its upload name
                // stay in place.
                if (resultCode == Activity.RESULT_OK) {
                    // The request code travels with the upload so its answer fills this slot. The
                    // local file is previewed at once, and the slot is marked "" until the name
                    // arrives.
                    mViewModel.uploadFile(mFile!!.absolutePath, REQUEST_CODE_PHOTO,this)
                    GlideUtil.loadImage(mFile!!.absolutePath, mBinding.ownerPhoto.photoTake)
                    mBinding.ownerPhoto.photoDelete.visibility = View.VISIBLE
                    mFileResults.put(REQUEST_CODE_PHOTO,"")
                }
            }
            REQUEST_CODE_PHOTO1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // mFile is shared by all three slots and holds whichever capture was started
                    // last.
                    mViewModel.uploadFile(mFile!!.absolutePath, REQUEST_CODE_PHOTO1,this)
                    GlideUtil.loadImage(mFile!!.absolutePath, mBinding.agreePhoto.photoTake)
                    mBinding.agreePhoto.photoDelete.visibility = View.VISIBLE
                    mFileResults.put(REQUEST_CODE_PHOTO1,"")
                }
            }
            REQUEST_CODE_PHOTO2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.uploadFile(mFile!!.absolutePath, REQUEST_CODE_PHOTO2,this)
                    GlideUtil.loadImage(mFile!!.absolutePath, mBinding.carPhoto.photoTake)
                    mBinding.carPhoto.photoDelete.visibility = View.VISIBLE
                    mFileResults.put(REQUEST_CODE_PHOTO2,"")
                }
            }

            else -> {}
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // An error code of 0 is the success case, and the address text is then written into the
        // disabled address field.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            mMapLocation = aMapLocation
            mBinding.currentAddress.inputValue.setText(mMapLocation!!.address)
        } else {
            // Shows the SDK's own error text when it has one, and falls back to a generic location
            // error otherwise.
            if (aMapLocation != null && !aMapLocation.errorInfo.isNullOrEmpty()) {
                Toast.makeText(Utils.getApp(), aMapLocation.errorInfo, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(Utils.getApp(), R.string.baidu_location_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Keyed by the camera request codes 3000 to 3002, holding the names the uploads answered. An
     * empty string means the slot was cleared or its upload has not answered, and checkMustValues
     * treats a missing or empty entry as no photo.
     */
    private var mFileResults = HashMap<Int,String?>()
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A null result means no code was read. No original intent is
     * treated as a user cancel, and the missing-permission extra gets a camera prompt. Any other
     * failure shows nothing.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (result.contents == null) {
            val originalIntent = result.originalIntent
            if (originalIntent == null) {
                Toast.makeText(Utils.getApp(), R.string.cancel_scan, Toast.LENGTH_LONG).show()
            } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                Toast.makeText(Utils.getApp(), R.string.camera_requested, Toast.LENGTH_LONG).show()
            }
        } else {
            XLog.tag(TAG).d("get Scanned result: ${result.contents}")
            // The scanned text fills the IMEI field, which stays editable, so it can be corrected
            // before submit.
            mBinding.imeiInfo.inputValue.setText(result.contents)
        }
    }
}
