/*
 * Builds the settings screen: back, logout, feedback, account deletion, a push-notification switch
 * and a two-step pin change. The pin change chains two dialogs. The first compares the typed text
 * with the pin stored in SPUtils under SP_STRING_LOGIN_PIN, and only a match opens the second. The
 * second checks the new pin with BaseUtils.validatePass, then sends the old and new pins through
 * ChangePasswordUseCase, with ChangePinSubscriber handling the reply. The push switch reads and
 * writes its state straight to SPUtils.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.databinding.ActivityPublicSettingsBinding
import com.app.base.domain.user.ChangePasswordUseCase
import com.app.base.ui.business.settings.DeleteAccountActivity
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

class SettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; any access before that throws.
     */
    private lateinit var mBinding: ActivityPublicSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPublicSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()

        initViews()
    }

    private fun initViews() {
        mBinding.iconBack.setOnClickListener { finish() }
        // Logout uses the same login intent as a successful pin change, and finishes this screen
        // so it leaves the back stack.
        mBinding.logoutButton.setOnClickListener {
            startActivity(LoginActivity.getStartUpIntent(this, true))
            finish()
        }

        mBinding.changePin.setOnClickListener {
            verifyCurrentPin(this)
        }

        mBinding.addAccount.setOnClickListener {

        }

        mBinding.feedBackRoot.setOnClickListener {
            startActivity(Intent(it.context, FeedBackActivity::class.java))
        }

        mBinding.cancelAccount.setOnClickListener {
            startActivity(Intent(it.context, DeleteAccountActivity::class.java))
        }

        // The stored value is applied before the listener is attached, so restoring it does not
        // write it back; an absent key reads as false.
        mBinding.pushSwitch.isChecked =
            SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_MSG_PUSH)
        mBinding.pushSwitch.setOnCheckedChangeListener { _,
                                                         isChecked ->
            SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_MSG_PUSH, isChecked)
        }
    }

    /**
     * The input callback runs when the positive button is pressed. The comparison is a plain
     * string match against the locally stored pin, with no server call at this step.
     */
    private fun verifyCurrentPin(context: Context) {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.input_passwd_current)
        dialog.input(
            hint = getString(R.string.input_passwd_current),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ) { _, text ->
            if (SPUtils.getInstance()
                    .getString(BaseConstants.SP_STRING_LOGIN_PIN) == text.toString()
            ) {
                // Only a match reaches the second dialog; a mismatch shows an error toast and ends
                // the flow.
                changePin(context)
            } else {
                Toast.makeText(Utils.getApp(), R.string.input_error, Toast.LENGTH_LONG).show()
            }
        }
        dialog.positiveButton(R.string.text_sure)
        dialog.negativeButton(R.string.text_cancel)
        dialog.show()
    }

    /**
     * Second step, reached only from verifyCurrentPin after the current pin matched.
     */
    private fun changePin(context: Context) {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.input_passwd_new)
        dialog.input(
            hint = getString(R.string.passwd_policy),
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        ) { _, text ->
            if (!BaseUtils.validatePass(text.toString())) {
                Toast.makeText(
                    Utils.getApp(),
                    getString(R.string.errot_pin_rex),
                    Toast.LENGTH_LONG
                )
                    .show()
                // A pin that fails validatePass is never sent, so no use case is created for it.
                return@input
            }

            // A new use case is built for each submission. The old pin is read again from SPUtils
            // at send time, the same value the first dialog checked against.
            val changePasswordUseCase = ChangePasswordUseCase()
            changePasswordUseCase.setNewPin(text.toString())
            changePasswordUseCase.setOldPin(SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN))
            // Passing this activity lets the subscriber finish it and open login once the server
            // reports success.
            changePasswordUseCase.subscribe(ChangePinSubscriber(this))
        }
        dialog.positiveButton(R.string.text_sure)
        dialog.negativeButton(R.string.text_cancel)
        dialog.show()
    }
}
