/*
 * Shows a settings screen filled from stored preferences and app package info, and offers logout
 * and pin change actions. Logout asks for confirmation first and then hands control to
 * quitThenLogin. Changing the pin takes two dialogs in order. The first checks the typed pin
 * against the stored login pin on the device, and only a match opens the second. The second sends
 * the new and old pins through ChangePasswordUseCase, and ChangePinSubscriber reports the result
 * and calls quitThenLogin back on success.
 */
package com.app.base.ui.business.settings

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.app.base.BaseConstants
import com.app.base.BaseFragment
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.domain.user.ChangePasswordUseCase
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

/**
 * 设置碎片
 */
class SettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Hides both header side slots so that only the middle title shows.
        requireView().findViewById<FrameLayout>(R.id.layout_header_left).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.layout_header_right).visibility = View.GONE
        val title = requireView().findViewById<TextView>(R.id.header_middle_text)
        title.text = getText(R.string.title_setting)
        // Uses the stored login user name when no display name has been saved.
        val userName = SPUtils.getInstance().getString(BaseConstants.SP_STRING_DISPLAY_NAME, SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER))
        requireView().findViewById<TextView>(R.id.user_name).text = userName
        val phone = SPUtils.getInstance().getString(BaseConstants.SP_STRING_USER_PHONE)
        requireView().findViewById<TextView>(R.id.user_phone).text = phone
        requireView().findViewById<TextView>(R.id.version_number_value).text = AppUtils.getAppVersionName()
        // The build time row is filled with the numeric version code.
        requireView().findViewById<TextView>(R.id.build_time_value).text = AppUtils.getAppVersionCode().toString()
        requireView().findViewById<TextView>(R.id.app_id_name_value).text = AppUtils.getAppPackageName()
        // Falls back to a built-in default address when no server value is stored.
        requireView().findViewById<TextView>(R.id.server_value).text = SPUtils.getInstance().getString(BaseConstants.SP_STRING_SSO_SERVER, "https://server.example/")

        requireView().findViewById<TextView>(R.id.quit_login).setOnClickListener { view ->
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(getString(R.string.log_out_tip))
            builder.setNegativeButton(getString(R.string.text_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // Only the confirm button leads to quitThenLogin, while cancel just closes the dialog.
            builder.setPositiveButton(getString(R.string.text_sure)) { dialog, _ ->
                dialog.dismiss()
                quitThenLogin()
            }
            builder.create().show()
        }

        requireView().findViewById<TextView>(R.id.change_password).setOnClickListener { view ->
            verifyCurrentPin(view.context)
        }
    }

    /**
     * Checks the pin locally with no network call. A wrong entry shows a toast and ends the flow
     * without reopening the dialog.
     */
    private fun verifyCurrentPin(context: Context) {
        val dialog = MaterialDialog(context)
        @Suppress("CheckResult")
        dialog.title(R.string.input_passwd_current)
              .input(getString(R.string.input_passwd_current), inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) { _, text ->
                  if (SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN) == text.toString()) {
                      changePin(context)
                  } else {
                      Toast.makeText(Utils.getApp(), R.string.input_error, Toast.LENGTH_LONG).show()
                  }
              }
              .positiveButton(R.string.text_sure)
              .negativeButton(R.string.text_cancel)
        dialog.show()
    }

    /**
     * Does no length or policy check here; the policy text only appears as the input hint.
     */
    private fun changePin(context: Context) {
        val dialog = MaterialDialog(context)
        @Suppress("CheckResult")
        dialog.title(R.string.input_passwd_new)
              .input(getString(R.string.passwd_policy), inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) { _, text ->
                  val changePasswordUseCase = ChangePasswordUseCase()
                  changePasswordUseCase.setNewPin(text.toString())
                  // The old pin is read from preferences again rather than taken from the first
                  // dialog, so it is the stored value that the first dialog matched.
                  val pin = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)
                  changePasswordUseCase.setOldPin(pin)
                  // The subscriber keeps this fragment so that it can call quitThenLogin once the
                  // change succeeds.
                  changePasswordUseCase.subscribe(ChangePinSubscriber(this))
              }
              .positiveButton(R.string.text_sure)
              .negativeButton(R.string.text_cancel)
        dialog.show()
    }

    fun quitThenLogin() {
        // Does nothing when the fragment has no host activity, for example after it has been
        // detached.
        activity?.run {
            startActivity(LoginActivity.getStartUpIntent(this,true))
            // Finishes the host activity after starting login, so pressing back does not return to
            // this screen.
            finish()
        }
    }
}
