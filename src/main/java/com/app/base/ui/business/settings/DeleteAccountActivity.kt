/*
 * Runs account deletion in two stages: a first group shows a web page and lets the user quit or go
 * on, and a second group collects a phone number and an SMS code and submits the deletion. The
 * phone comes from shared preferences when stored; otherwise the user types it, and it must pass a
 * check before a code can be requested. The resend countdown held in mTimer locks the Send button
 * through both the text watcher and the timer callbacks, and it is cancelled when the activity is
 * destroyed. A successful deletion opens the login screen and closes this one.
 */
package com.app.base.ui.business.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.LoginActivity
import com.app.base.R
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.app.base.databinding.ActivityDeleteAccountBinding
import com.app.base.domain.motocar.CancellationUserUseCase
import com.app.base.domain.user.GetVerificationCodeUseCase
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils

class DeleteAccountActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDeleteAccountBinding
    /**
     * Non-null only while a resend countdown runs. onFinish clears it, which lets the text watcher
     * enable Send again.
     */
    private var mTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    private fun initViews() {
        // Back steps from the second group to the first instead of leaving, and only finishes when
        // the first group is already showing.
        mBinding.iconBack.setOnClickListener {
            if (mBinding.nextActionGroup.visibility == View.VISIBLE) {
                mBinding.firstActionGroup.visibility = View.VISIBLE
                mBinding.nextActionGroup.visibility = View.GONE
            } else finish()
        }

        mBinding.verifyUrl.loadUrl(BaseConstants.URL_USER_ZXXZ)
        mBinding.actionQuit.setOnClickListener { finish() }
        mBinding.actionNext.setOnClickListener {
            mBinding.nextActionGroup.visibility = View.VISIBLE
            mBinding.firstActionGroup.visibility = View.GONE
        }
        // An empty default means no phone is stored, which selects the editable-input branch
        // below.
        val phoneNumber = SPUtils.getInstance().getString(BaseConstants.SP_STRING_USER_PHONE, "")
        if (TextUtils.isEmpty(phoneNumber)) {
            mBinding.inputPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Send is enabled when the text passes either the simple or the exact mobile
                // pattern. This watcher is only attached when no phone was stored.
                override fun afterTextChanged(s: Editable?) {
                    // Send stays locked while the resend countdown runs.
                    mBinding.sendCode.isEnabled = mTimer == null &&
                        (RegexUtils.isMobileSimple(s.toString()) || RegexUtils.isMobileExact(s.toString()))
                }
            })
        } else {
            // With a stored phone, Send is enabled at once and the field takes no keyboard input,
            // so the stored number is the one submitted.
            mBinding.sendCode.isEnabled = true
            mBinding.inputPhone.inputType = InputType.TYPE_NULL
            mBinding.inputPhone.setText(phoneNumber)
        }
        mBinding.sendCode.setOnClickListener {
            // The countdown starts before the request, so Send stays locked even if the request
            // fails; onError neither stops nor restarts it.
            startCountDown()
            showProgress(false)
            val verificationCodeUseCase = GetVerificationCodeUseCase()
            verificationCodeUseCase.telnumber = mBinding.inputPhone.editableText.toString()
            verificationCodeUseCase.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onComplete() {
                    super.onComplete()
                    hideProgress()
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    hideProgress()
                    error?.also {
                        it.printStackTrace()
                        Toast.makeText(
                            this@DeleteAccountActivity, it.message, Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onNext(res: ApiResponse<Any>) {
                    super.onNext(res)
                    // The response code is compared ignoring case; any other code shows nothing
                    // from this override.
                    if (BaseConstants.RESPONSE_OK.equals(res.code, true))
                        Toast.makeText(
                            this@DeleteAccountActivity, getString(R.string.notify_code),
                            Toast.LENGTH_LONG
                        ).show()
                }
            })
        }

        mBinding.commitButton.setOnClickListener {
            showProgress(false)
            val cancellationUseCase = CancellationUserUseCase()
            // Both values are read as they stand at the moment of the click, with no check on them
            // here before the request.
            cancellationUseCase.verifyCode = mBinding.inputCode.editableText.toString()
            cancellationUseCase.telNumber = mBinding.inputPhone.editableText.toString()

            cancellationUseCase.subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {
                override fun onComplete() {
                    super.onComplete()
                    hideProgress()
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    hideProgress()
                    error?.also {
                        it.printStackTrace()
                        Toast.makeText(
                            this@DeleteAccountActivity, it.message, Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onNext(res: ApiResponse<Any>) {
                    super.onNext(res)
                    if (BaseConstants.RESPONSE_OK.equals(res.code, true)) {
                        Toast.makeText(
                            this@DeleteAccountActivity, getString(R.string.delete_account_ok),
                            Toast.LENGTH_LONG
                        ).show()
                        // The login intent is started before finish, so the app is left on the
                        // login screen.
                        startActivity(LoginActivity.getStartUpIntent(this@DeleteAccountActivity, true))
                        finish()
                    }
                }
            })
        }
    }

    private fun startCountDown() {
        // Counts 60 seconds in 1-second ticks. The label shows whole seconds left by integer
        // division, e.g. 59,400 ms remaining shows 59.
        val timer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Disabled on every tick, so Send stays locked for the whole countdown.
                mBinding.sendCode.isEnabled = false
                mBinding.sendCode.text = getString(R.string.resend_code, (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                mTimer = null
                mBinding.sendCode.isEnabled = true
                mBinding.sendCode.text = getString(R.string.send_code)
            }
        }
        // start() returns the timer itself, so mTimer holds the running instance that onDestroy
        // cancels.
        mTimer = timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating the bindings after the
        // activity is gone.
        mTimer?.cancel()
    }
}
