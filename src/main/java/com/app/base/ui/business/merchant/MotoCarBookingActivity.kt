/*
 * Runs the motorcycle booking form: it asks the view model for installation info and the
 * organization tree, then fills the site field from the organization result. Worker name and phone
 * are prefilled from SharedPreferences. On submit, getSubmitContent copies the fields into
 * mMotoInfo, then checkMustValues validates them, and only then is createMotoCar called. A
 * response equal to RESPONSE_OK closes the screen, and both the back key and the back button ask
 * before leaving.
 */
package com.app.base.ui.business.merchant

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.OnItemClickListener
import com.app.base.R
import com.app.base.data.bean.motocar.EqinstallationInfo
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.databinding.ActivityMotoBookingBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

/**
 * 摩托车预约
 */
class MotoCarBookingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMotoBookingBinding
    private lateinit var mViewModel: MotoCarViewModel
    /**
     * One instance is kept for the whole screen. The sex radio group writes into it on each
     * change, and getSubmitContent overwrites the other fields before every submit attempt.
     */
    private val mMotoInfo = MotoCarInfo()
    private var mEqinstallationInfo: Array<EqinstallationInfo>? = null
    /**
     * Stays null until the organization list arrives. It is passed as-is to the selection dialog.
     */
    private var mSysOrganizationInfo: Array<SysOrganizationInfo>? = null

    companion object {
        fun getStartUpIntent(me: Context): Intent {
            return Intent(me, MotoCarBookingActivity::class.java)
        }
    }

    /**
     * mBinding must be inflated and set as content before initViews, because initViews reads it
     * right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotoBookingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    private fun initViews() {
        mViewModel = ViewModelProvider(this).get(MotoCarViewModel::class.java)
        // Each observer uses this activity as its lifecycle owner, so the callbacks stop when the
        // screen is destroyed.
        mViewModel.dataLoading.observe(this) { loading ->
            if (loading) {
                showProgress(false)
            } else {
                hideProgress()
            }
        }
        // Null or empty messages are ignored. The toast uses the application context, not the
        // activity.
        mViewModel.errorMsg.observe(this) { errorMsg ->
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast.makeText(Utils.getApp(), errorMsg, Toast.LENGTH_LONG).show()
            }
        }
        mViewModel.allEqinstallationInfo.observe(this) { list ->
            mEqinstallationInfo = list
        }
        mViewModel.sysOrganizationInfo.observe(this) { list ->
            mSysOrganizationInfo = list
            // If the list is null, the site field keeps its hint and gets no click listener, so no
            // site can be chosen and checkMustValues will reject the form.
            if (list != null) {
                // A single organization without children is filled in directly; otherwise the user picks one
                if (list.size == 1 && mSysOrganizationInfo!![0].children.isNullOrEmpty()) {
                    // The view tag holds the organization id, which getSubmitContent sends as
                    // sysOrganization_ID. For example, one root with no children fills in its
                    // label and id with no dialog.
                    mBinding.bisSite.inputValue.setText(mSysOrganizationInfo?.get(0)?.label)
                    mBinding.bisSite.inputValue.setTag(mSysOrganizationInfo?.get(0)?.id)
                } else {
                    mBinding.bisSite.inputRoot.setOnClickListener {
                        showSelectOrgDialog()
                    }
                    mBinding.bisSite.inputValue.setOnClickListener {
                        showSelectOrgDialog()
                    }
                }
            }
        }
        mViewModel.createCar.observe(this) {
            // The response's toString is compared case-insensitively with RESPONSE_OK. Any other
            // value leaves the form open, with no message from this observer.
            if (BaseConstants.RESPONSE_OK.equals(it.toString(), true)) {
                Toast.makeText(Utils.getApp(), R.string.book_ok, Toast.LENGTH_LONG).show()
                finish()
            }
        }
        mViewModel.getEqinstallationInfo()
        mViewModel.getChildrenList()
        mBinding.bookBack.setOnClickListener { showBackQuery() }
        // Both values default to an empty string. A non-empty value is shown and its field is
        // disabled, so the stored identity can't be edited.
        val name = SPUtils.getInstance()
            .getString(BaseConstants.SP_STRING_DISPLAY_NAME, "")
        val phone = SPUtils.getInstance()
            .getString(BaseConstants.SP_STRING_USER_PHONE, "")
        mBinding.workerName.inputTag.text = resources.getString(R.string.text_full_name)
        mBinding.workerPhone.inputTag.text = resources.getString(R.string.text_tel)
        mBinding.workerPhone.inputValue.inputType = InputType.TYPE_CLASS_PHONE
        if (!TextUtils.isEmpty(name)) {
            mBinding.workerName.inputValue.setText(name)
            mBinding.workerName.inputValue.isEnabled = false
        }
        if (!TextUtils.isEmpty(phone)) {
            mBinding.workerPhone.inputValue.setText(phone)
            mBinding.workerPhone.inputValue.isEnabled = false
        }
        mBinding.contractTime.inputTag.text = resources.getString(R.string.text_time_year)
        mBinding.contractTime.inputValue.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.ownerName.inputTag.text = resources.getString(R.string.owner_name)
        mBinding.ownerId.inputTag.text = resources.getString(R.string.owner_id)
        mBinding.ownerTel.inputTag.text = resources.getString(R.string.text_tel)
        mBinding.ownerAddress.inputTag.text = resources.getString(R.string.owner_address)
        mBinding.carNumber.inputTag.text = resources.getString(R.string.moto_car_number)
        // mbMotorOwnerSex is only set when the checked button changes. If the user never touches
        // the group, the field keeps whatever MotoCarInfo holds by default, and checkMustValues
        // does not check it.
        mBinding.ownerSexGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.sex_man -> {
                    mMotoInfo.mbMotorOwnerSex = BaseConstants.SEX_MAN
                }
                R.id.set_woman -> {
                    mMotoInfo.mbMotorOwnerSex = BaseConstants.SEX_WOMAN
                }
            }
        }
        mBinding.bisSite.inputTag.text = resources.getString(R.string.bis_address)
        // TYPE_NULL keeps the soft keyboard from opening, so this field works only as a selector
        // filled by tap or auto-fill.
        mBinding.bisSite.inputValue.inputType = InputType.TYPE_NULL
        mBinding.bisSite.inputValue.hint = getString(R.string.select_org_hint)
        mBinding.submitButton.setOnClickListener {
            // Content is copied before validation, so mMotoInfo is updated even when the checks
            // fail. Only a passing check sends it to the view model.
            getSubmitContent()
            if (checkMustValues()) {
                mViewModel.createMotoCar(mMotoInfo)
            }
        }
    }

    /**
     * The dialog can't be cancelled by back or by an outside tap. It closes only when an item is
     * clicked, and that click writes the item's label and id into the site field, just as
     * auto-fill does.
     */
    private fun showSelectOrgDialog() {
        val view = SelectSysOrgView(this)
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_address))
            .setView(view)
            .setCancelable(false)
            .create()
        dialog.show()
        view.setData(mSysOrganizationInfo, true)
        view.setListener(object : OnItemClickListener<SysOrganizationInfo> {
            override fun onClick(view: View, data: SysOrganizationInfo) {
                mBinding.bisSite.inputValue.setText(data.label)
                mBinding.bisSite.inputValue.tag = data.id
                dialog.dismiss()
            }
        })
    }

    private fun getSubmitContent() {
        try {
            // Input that is empty or not a number throws and falls back to DEFAULT_TERM. For
            // example, "" gives DEFAULT_TERM. checkMustValues rejects the same input, so the
            // button never submits the fallback.
            mMotoInfo.mbContractperiod = mBinding.contractTime.inputValue.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            mMotoInfo.mbContractperiod = BaseConstants.DEFAULT_TERM
        }
        mMotoInfo.mbMotorOwnerName = mBinding.ownerName.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerIDNumber = mBinding.ownerId.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerTelNumber = mBinding.ownerTel.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerAddress = mBinding.ownerAddress.inputValue.text.toString()
        mMotoInfo.mbSiteName = mBinding.bisSite.inputValue.text.toString()
        // If no site was chosen, the tag is null, so the id is null rather than an empty string.
        mMotoInfo.sysOrganization_ID = mBinding.bisSite.inputValue.tag?.toString()
        mMotoInfo.mbNumber = mBinding.carNumber.inputValue.text.toString()
        // The login uid comes from SharedPreferences and defaults to an empty string.
        mMotoInfo.mbContractUserid = SPUtils.getInstance()
            .getString(BaseConstants.SP_STRING_LOGIN_UID, "")

    }

    /**
     * Checks run in this order: contract term, required owner fields, site, ID number, phone. The
     * first failure shows its toast and stops. The worker name and phone are not checked.
     */
    private fun checkMustValues(): Boolean {
        if (mBinding.contractTime.inputValue.text.toString().toIntOrNull() == null) {
            Toast.makeText(Utils.getApp(), R.string.fill_contract_hint, Toast.LENGTH_LONG).show()
            return false
        }
        if (TextUtils.isEmpty(mBinding.ownerName.inputValue.text.toString())
            || TextUtils.isEmpty(mBinding.ownerAddress.inputValue.text.toString())
            || TextUtils.isEmpty(mBinding.carNumber.inputValue.text.toString())
        ) {
            Toast.makeText(Utils.getApp(), R.string.fill_owner_hint, Toast.LENGTH_LONG).show()
            return false
        }
        if (TextUtils.isEmpty(mBinding.bisSite.inputValue.text.toString())) {
            Toast.makeText(Utils.getApp(), R.string.fill_biz_hint, Toast.LENGTH_LONG).show()
            return false
        }
        // The ID is accepted if it matches either the 15-character or the 18-character pattern.
        if (!RegexUtils.isIDCard15(mBinding.ownerId.inputValue.text.toString())) {
            if (!RegexUtils.isIDCard18(mBinding.ownerId.inputValue.text.toString())) {
                Toast.makeText(Utils.getApp(), R.string.fill_id_hint, Toast.LENGTH_LONG).show()
                return false
            }
        }
        // The phone passes if either the loose or the exact mobile pattern matches.
        if (!RegexUtils.isMobileSimple(mBinding.ownerTel.inputValue.text.toString())) {
            if (!RegexUtils.isMobileExact(mBinding.ownerTel.inputValue.text.toString())) {
                Toast.makeText(Utils.getApp(), R.string.fill_tel_hint, Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }


    /**
     * A back key-down is consumed (true is returned) and replaced by the confirm dialog. Other
     * keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN
        ) {
            showBackQuery()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancel only closes the dialog. Confirm finishes the activity, and anything typed is dropped
     * without being saved.
     */
    private fun showBackQuery() {
        val builder = AlertDialog.Builder(this)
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
}
