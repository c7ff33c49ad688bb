/*
 * Edits one motorcycle booking that arrives as a serializable extra in the start intent. The
 * screen fills a form from it, lets the user pick a site organization, validates the input and
 * sends the changed record through MotoCarViewModel. onCreate inflates the binding and hands off
 * to initViews. initViews wires the organization-list and update-result observers, requests the
 * list and pre-fills the fields. On submit, getSubmitContent copies the form into the shared
 * mMotoInfo, and only if checkMustValues then passes is updateMotoBooking called. Both the title
 * back button and the hardware back key go through the same quit confirmation.
 */
package com.app.base.ui.business.merchant

import android.content.Context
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
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.databinding.ActivityMotoBookingBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

class MotoCarEditActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMotoBookingBinding
    private lateinit var mViewModel: MotoCarViewModel
    private lateinit var mMotoInfo: MotoCarInfo
    /**
     * Holds the latest organization list from the view model and stays null until the first
     * emission. The picker dialog receives it as it is.
     */
    private var mSysOrganizationInfo: Array<SysOrganizationInfo>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotoBookingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        // If the start intent lacks a booking, initViews returns early, so no observers or click
        // listeners are wired and only the error dialog remains.
        initViews()
    }


    /**
     * Shown only when no booking was passed in. Confirming finishes the activity, since the form
     * has nothing to edit.
     */
    private fun showErrorDataDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.text_tip)
        builder.setMessage(R.string.internal_error_info)
        builder.setPositiveButton(getString(R.string.text_sure)) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        builder.create().show()
    }

    /**
     * Cancel keeps the screen and any typed input. Confirm finishes without copying or sending
     * anything.
     */
    private fun showBackQuery() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.quit_out_tip))
        builder.setNegativeButton(getString(R.string.text_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(getString(R.string.text_sure)) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        builder.create().show()
    }


    private fun initViews() {
        // A missing extra yields null. The elvis branch then shows the error dialog and returns
        // from initViews before anything else is set up.
        mMotoInfo = intent?.getSerializableExtra(SERIALIZABLE_MOTO_CAR) as MotoCarInfo?
            ?: run {
                showErrorDataDialog()
                return
            }

        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]

        // Each emission replaces mSysOrganizationInfo. A lone organization without children
        // replaces the booking's site text and tag with its own label and id. Any other shape
        // makes the site row open the picker.
        mViewModel.sysOrganizationInfo.observe(this) {
            mSysOrganizationInfo = it
            mSysOrganizationInfo?.let { orgArray ->
                // 如果只有一个组织，自动选择
                if (orgArray.size == 1 && orgArray[0].children.isNullOrEmpty()) {
                    mBinding.bisSite.inputValue.setText(orgArray[0].label)
                    mBinding.bisSite.inputValue.tag = orgArray[0].id
                } else {
                    // Both the row container and the text field get the listener, so a tap on
                    // either opens the picker.
                    mBinding.bisSite.inputRoot.setOnClickListener {
                        showSelectOrgDialog()
                    }

                    mBinding.bisSite.inputValue.setOnClickListener {
                        showSelectOrgDialog()
                    }
                }
            }
        }

        // The result text is compared to RESPONSE_OK ignoring case. Any other value is ignored: no
        // message appears and the screen stays open. The toast uses the application context, so it
        // outlives this activity after finish.
        mViewModel.updateBooking.observe(this) {
            if (BaseConstants.RESPONSE_OK.equals(it.toString(), true)) {
                Toast.makeText(Utils.getApp(), R.string.edit_ok, Toast.LENGTH_LONG).show()
                finish()
            }
        }

        // Starts the fetch whose result arrives in the organization observer above.
        mViewModel.getChildrenList()

        mBinding.bookTitle.setText(R.string.edit_book_info)
        mBinding.bookBack.setOnClickListener {
            showBackQuery()
        }
        val spUtils = SPUtils.getInstance()
        // Both read the stored login values and default to an empty string when none is stored.
        val fullName = spUtils.getString(BaseConstants.SP_STRING_DISPLAY_NAME, "")
        val userPhone = spUtils.getString(BaseConstants.SP_STRING_USER_PHONE, "")

        mBinding.workerName.inputTag.text = resources.getString(R.string.text_full_name)
        mBinding.workerPhone.inputTag.text = resources.getString(R.string.text_tel)
        mBinding.workerPhone.inputValue.inputType = InputType.TYPE_CLASS_PHONE
        // A stored value fills the field and locks it. An empty value leaves the field editable.
        // getSubmitContent never reads these two worker fields.
        if (!TextUtils.isEmpty(fullName)) {
            mBinding.workerName.inputValue.setText(fullName)
            //固定不可编辑
            mBinding.workerName.inputValue.isEnabled = false
        }
        if (!TextUtils.isEmpty(userPhone)) {
            mBinding.workerPhone.inputValue.setText(userPhone)
            //固定不可编辑
            mBinding.workerPhone.inputValue.isEnabled = false
        }

        mBinding.contractTime.inputTag.text = resources.getString(R.string.text_time_year)
        // Shows the booking's stored contract period as text. The numeric input type limits typing
        // to digits.
        mBinding.contractTime.inputValue.setText(mMotoInfo.mbContractperiod.toString())
        mBinding.contractTime.inputValue.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.ownerName.inputTag.text = resources.getString(R.string.owner_name)
        mBinding.ownerName.inputValue.setText(mMotoInfo.mbMotorOwnerName)
        mBinding.ownerId.inputTag.text = resources.getString(R.string.owner_id)
        mBinding.ownerId.inputValue.setText(mMotoInfo.mbMotorOwnerIDNumber)
        mBinding.ownerTel.inputTag.text = resources.getString(R.string.text_tel)
        mBinding.ownerTel.inputValue.setText(mMotoInfo.mbMotorOwnerTelNumber)
        mBinding.ownerAddress.inputTag.text = resources.getString(R.string.owner_address)
        mBinding.ownerAddress.inputValue.setText(mMotoInfo.mbMotorOwnerAddress)
        mBinding.carNumber.inputTag.text = resources.getString(R.string.moto_car_number)
        mBinding.carNumber.inputValue.setText(mMotoInfo.mbNumber)


        // A sex value matching neither constant leaves both buttons unchecked and the field
        // unchanged until the user picks one.
        if (BaseConstants.SEX_MAN == mMotoInfo.mbMotorOwnerSex) {
            mBinding.sexMan.isChecked = true
        } else if (BaseConstants.SEX_WOMAN == mMotoInfo.mbMotorOwnerSex) {
            mBinding.setWoman.isChecked = true
        }
        // Unlike the text fields, the owner's sex is written into mMotoInfo at once, not on
        // submit. The check set above runs before this listener exists, so it does not write back.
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
        // With no input type, no keyboard opens, so the site changes only through the picker or
        // the single-organization auto-fill.
        mBinding.bisSite.inputValue.inputType = InputType.TYPE_NULL
        mBinding.bisSite.inputValue.hint = getString(R.string.select_org_hint)
        mBinding.bisSite.inputValue.setText(mMotoInfo.mbSiteName)
        mBinding.bisSite.inputValue.tag = mMotoInfo.sysOrganization_ID

        // Copying runs before validation, so mMotoInfo is changed even when validation fails. The
        // next submit copies the form again.
        mBinding.submitButton.setOnClickListener {
            getSubmitContent()
            if (checkMustValues()) {
                mViewModel.updateMotoBooking(mMotoInfo)
            }
        }
    }

    /**
     * A new picker is built on every tap. Because the dialog cannot be cancelled and has no
     * buttons, it closes only when an item is picked.
     */
    private fun showSelectOrgDialog() {
        val selectView = SelectSysOrgView(this)
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_address))
            .setView(selectView)
            .setCancelable(false)
            .create()
        dialog.show()
        selectView.setData(mSysOrganizationInfo, true)
        selectView.setListener(object : OnItemClickListener<SysOrganizationInfo> {
            override fun onClick(view: View, data: SysOrganizationInfo) {
                // Writes the same label-and-id pair as the single-organization auto-fill, so
                // getSubmitContent reads the choice either way.
                mBinding.bisSite.inputValue.setText(data.label)
                mBinding.bisSite.inputValue.tag = data.id
                dialog.dismiss()
            }

        })
    }

    private fun getSubmitContent(): Unit {
        try {
            // Empty, non-numeric or out-of-range text falls back to 2. For example, "99999999999"
            // overflows Int, so 2 is stored. checkMustValues then rejects such text, so the
            // fallback is never sent.
            mMotoInfo.mbContractperiod = mBinding.contractTime.inputValue.text.toString().toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mMotoInfo.mbContractperiod = BaseConstants.DEFAULT_TERM
        }
        mMotoInfo.mbMotorOwnerName = mBinding.ownerName.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerIDNumber = mBinding.ownerId.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerTelNumber = mBinding.ownerTel.inputValue.text.toString()
        mMotoInfo.mbMotorOwnerAddress = mBinding.ownerAddress.inputValue.text.toString()
        mMotoInfo.mbNumber = mBinding.carNumber.inputValue.text.toString()
        // The tag holds the organization id. It starts as the booking's own id, next to the
        // pre-filled site name, and changes with the single-organization auto-fill or a pick in
        // the dialog.
        mMotoInfo.sysOrganization_ID = mBinding.bisSite.inputValue.tag?.toString()
        mMotoInfo.mbSiteName = mBinding.bisSite.inputValue.text.toString()
        // The booking is attributed to the stored login id, or an empty string when none is
        // stored.
        mMotoInfo.mbContractUserid = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_UID, "")
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and returns false.
     * For example, a contract field of "abc" stops here with fill_contract_hint, and nothing after
     * it is checked.
     */
    private fun checkMustValues(): Boolean {
        // This checks the raw text: empty text or text that is no Int is rejected.
        if (mBinding.contractTime.inputValue.text.toString().toIntOrNull() == null) {
            Toast.makeText(Utils.getApp(), R.string.fill_contract_hint, Toast.LENGTH_LONG).show()
            return false
        }
        // Name, address and plate must be non-empty, while the owner phone and ID are checked by
        // pattern further down.
        if (mBinding.ownerName.inputValue.text.toString().isEmpty()
            || mBinding.ownerAddress.inputValue.text.toString().isEmpty()
            || mBinding.carNumber.inputValue.text.toString().isEmpty()
        ) {
            Toast.makeText(Utils.getApp(), R.string.fill_owner_hint, Toast.LENGTH_LONG).show()
            return false

        }
        if (mBinding.bisSite.inputValue.text.toString().isEmpty()) {
            Toast.makeText(Utils.getApp(), R.string.fill_biz_hint, Toast.LENGTH_LONG).show()
            return false
        }
        // The ID number passes if it matches either the 15-character or the 18-character pattern.
        if (!RegexUtils.isIDCard15(mBinding.ownerId.inputValue.text.toString())
            && !RegexUtils.isIDCard18(mBinding.ownerId.inputValue.text.toString())
        ) {
            Toast.makeText(Utils.getApp(), R.string.fill_id_hint, Toast.LENGTH_LONG).show()
            return false
        }
        val phoneString = mBinding.ownerTel.inputValue.text.toString()
        // The phone number passes if either the simple or the exact mobile pattern accepts it.
        if (!RegexUtils.isMobileSimple(phoneString) && !RegexUtils.isMobileExact(phoneString)) {
            Toast.makeText(Utils.getApp(), R.string.fill_tel_hint, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down event is taken over and routed to the quit confirmation. Back
        // key-up events and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                showBackQuery()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The same key is used by putExtra in getStartUpIntent and by getSerializableExtra in
         * initViews.
         */
        const val SERIALIZABLE_MOTO_CAR = "SERIALIZABLE_MOTO_CAR"

        /**
         * A null booking still yields a valid intent, but the extra then reads back as null, and
         * the started screen shows only the error dialog.
         */
        fun getStartUpIntent(me: Context, data: MotoCarInfo?): Intent {
            val startUpIntent = Intent(me, MotoCarEditActivity::class.java)
            startUpIntent.putExtra(SERIALIZABLE_MOTO_CAR, data)
            return startUpIntent
        }
    }
}
