/*
 * Lets a user reset their login PIN by phone. A valid phone number enables the send button, which
 * requests a verification code and starts a 60-second resend lockout. The commit button checks the
 * new password locally, then submits the code, new PIN and phone number. mTimer is the state these
 * share: the phone watcher reads it, startCountDown sets it, the timer's finish clears it, and
 * onDestroy cancels it. After a successful reset the screen opens the login screen and closes
 * itself.
 */
package com.app.base.ui.business.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.app.base.databinding.ActivityForgetPasswordBinding
import com.app.base.domain.user.GetBackPinUseCase
import com.app.base.domain.user.GetVerificationCodeUseCase
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils

class ForgetPasswordActivity : BaseActivity() {

    private lateinit var mBinding: ActivityForgetPasswordBinding
    /**
     * Non-null only while a resend countdown is running.
     */
    private var mTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityForgetPasswordBinding.inflate(this.layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()

        initViews()
    }

    private fun initViews() {
        mBinding.iconBack.setOnClickListener { finish() }

        // Rechecks the send button after every edit; a number is accepted if either the simple or
        // the exact mobile pattern in RegexUtils matches it.
        mBinding.inputPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Send stays locked while the resend countdown runs.
                mBinding.sendCode.isEnabled = mTimer == null && (RegexUtils.isMobileSimple(s.toString()) || RegexUtils.isMobileExact(s.toString()))
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute whether the request succeeds or fails.
        mBinding.sendCode.setOnClickListener { view ->
            this.startCountDown()

            showProgress(false)
            val verificationCodeUseCase = GetVerificationCodeUseCase()
            verificationCodeUseCase.setTelnumber(mBinding.inputPhone.editableText.toString())
            verificationCodeUseCase.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {

                override fun onComplete() {
                    super.onComplete()
                    hideProgress()
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    hideProgress()
                    if (error != null) {
                        error.printStackTrace()
                        Toast.makeText(this@ForgetPasswordActivity, error.message, Toast.LENGTH_LONG).show()
                    }
                }

                // Only a response whose code equals RESPONSE_OK, ignoring case, shows the "code
                // sent" toast; any other code shows nothing here.
                override fun onNext(res: ApiResponse<Any>) {
                    super.onNext(res)
                    if (BaseConstants.RESPONSE_OK.equals(res.code, ignoreCase = true)) {
                        Toast.makeText(this@ForgetPasswordActivity, getString(R.string.notify_code), Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        // Three local checks run in order, and the first failure shows its toast and stops. Both
        // password fields must match, the password must pass BaseUtils.validatePass, and it must
        // differ from the PIN saved under SP_STRING_LOGIN_PIN. Only then is the request made.
        mBinding.commitButton.setOnClickListener { view ->
            val password = mBinding.inputPassword.editableText.toString()
            if (password != mBinding.inputPasswordAgain.editableText.toString()) {
                Toast.makeText(view.context, R.string.passwd_not_match, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (!BaseUtils.validatePass(mBinding.inputPassword.editableText.toString())) {
                Toast.makeText(view.context, R.string.psw_violate, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            if (mBinding.inputPassword.editableText.toString() == SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)) {
                Toast.makeText(view.context, R.string.passwd_match_old, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            showProgress(false)
            val getBackPinUseCase = GetBackPinUseCase()
            getBackPinUseCase.setCode(mBinding.inputCode.editableText.toString())
            getBackPinUseCase.setNewPin(mBinding.inputPassword.editableText.toString())
            getBackPinUseCase.setTelnumber(mBinding.inputPhone.editableText.toString())
            getBackPinUseCase.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {

                override fun onComplete() {
                    super.onComplete()
                    hideProgress()
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    hideProgress()
                    if (error != null) {
                        error.printStackTrace()
                        Toast.makeText(this@ForgetPasswordActivity, error.message, Toast.LENGTH_LONG).show()
                    }
                }

                // On an OK code the user is sent to the login screen, with getStartUpIntent called
                // with true, and this activity finishes; other codes leave the form filled in.
                override fun onNext(res: ApiResponse<Any>) {
                    super.onNext(res)
                    if (BaseConstants.RESPONSE_OK.equals(res.code, ignoreCase = true)) {
                        Toast.makeText(this@ForgetPasswordActivity, getString(R.string.getback_pin_ok), Toast.LENGTH_LONG).show()

                        startActivity(LoginActivity.getStartUpIntent(this@ForgetPasswordActivity, true))
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks and relabels the button with the whole seconds
     * left; for example, 42,700 ms remaining shows 42. onFinish clears mTimer and restores the
     * original label and the enabled state.
     */
    private fun startCountDown() {
        val timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.sendCode.isEnabled = false
                mBinding.sendCode.text = resources.getString(R.string.resend_code, (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                mTimer = null
                mBinding.sendCode.isEnabled = true
                mBinding.sendCode.text = resources.getString(R.string.send_code)
            }
        }
        // start() returns the timer itself, so mTimer holds the running instance that onDestroy
        // can cancel.
        mTimer = timer.start()
    }

    /**
     * Cancelling stops further ticks from writing to the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
    }
}
