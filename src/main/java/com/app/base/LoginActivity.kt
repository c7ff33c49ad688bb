/*
 * A login screen that puts sign-in behind a privacy agreement and storage permissions, then logs
 * in and opens a home screen chosen by the user's role. onCreate either shows the agreement dialog
 * or, when agreement was stored on an earlier launch, builds the inline privacy hint and goes on
 * to permissions. Once the permissions are held, initViews fills the form, and a stored token
 * without the force-stay flag starts autoLogin with the saved name and PIN. autoLogin stores the
 * returned token, profile and roles in SPUtils; on an OK code, refreshThenLeave reads the roles
 * back, starts the matching home activity and finishes. onPause writes the typed name and PIN back
 * so the next launch can refill the form and log in again.
 */
package com.app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.app.base.data.api.ApiResponse
import com.app.base.data.api.DefaultErrorSubscriber
import com.app.base.data.bean.user.RoleInfo
import com.app.base.data.bean.user.UserInfo
import com.app.base.databinding.ActivityLoginBinding
import com.app.base.domain.user.LoginUseCase
import com.app.base.domain.user.RefreshLoginUseCase
import com.app.base.ui.business.customer.PublicHomeActivity
import com.app.base.ui.business.merchant.BizHomeActivity
import com.app.base.ui.business.merchant.WorkerHomeActivity
import com.app.base.ui.business.settings.ForgetPasswordActivity
import com.app.base.ui.business.settings.SettingDevelopActivity
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.textfield.TextInputLayout
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements PermissionCallbacks so that EasyPermissions can report grant and denial results back
 * to this activity.
 */
class LoginActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        private const val EXTRA_BOOLEAN_FORCE_STAY = "extra_boolean_force_stay"

        /**
         * Builds the intent that opens this screen. Passing force = true keeps the user here even
         * when a login token is stored, because requestPermissions then skips auto-login.
         */
        fun getStartUpIntent(me: Context, force: Boolean = false): Intent {
            val intent = Intent(me, LoginActivity::class.java)
            intent.putExtra(EXTRA_BOOLEAN_FORCE_STAY, force)
            return intent
        }
    }

    /**
     * Threshold for the hidden developer entry. The first click resets the count to 0, so the
     * count must exceed 3; that takes five clicks in all within CLICK_INTERVAL ms of the first
     * one.
     */
    private val DEVELOP_CLICK_TIMES = 2 + 1
    private val CLICK_INTERVAL = 1500L

    private lateinit var mBinding: ActivityLoginBinding
    private val perms = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Counts the clicks after the first one in the current window. Together with mFirstClickTime,
     * which holds the window start in epoch milliseconds, it drives the welcome-text listener in
     * initViews.
     */
    private var mClickCount: Long = 0L
    private var mFirstClickTime: Long = 0L
    private var forceStay: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()

        // Read once here; requestPermissions checks it every time it runs.
        forceStay = intent?.getBooleanExtra(EXTRA_BOOLEAN_FORCE_STAY, false) ?: false

        // If agreement was given on an earlier launch, only the inline hint is built before
        // permissions. Otherwise nothing else is set up until the dialog is answered.
        if (SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, false)) {
            initPrivacyTerms()
            requestPermissions()
        } else {
            showPrivacyDialog()
        }

    }

    /**
     * Builds the agreement message with its two terms highlighted as links and shows it with agree
     * and disagree buttons. Agreeing continues startup and saves the agreement flag, so later
     * launches skip the dialog; disagreeing closes the screen.
     */
    private fun showPrivacyDialog() {

        // 隐私协议高亮
        val pvHighLight1 = getString(R.string.text_privacy_1)
        val pvHighLight2 = getString(R.string.text_privacy_2)
        val pvMsg = getString(R.string.text_privacy_msg)
        val pvMsgTextStyle = SpannableStringBuilder(pvMsg)
        val pvHighLightSpan = ForegroundColorSpan(
            this.resources.getColor(
                R.color.colorPrimary,
                null
            )
        )
        // Both highlight strings must occur in the message, because indexOf gives -1 otherwise and
        // setSpan rejects a negative start. For example, if text_privacy_1 starts at index 10 and
        // is 6 characters long, its spans cover [10, 16).
        val pvMsgTextIntent1Start = pvMsg.indexOf(pvHighLight1)
        val pvMsgTextIntent1End = pvMsg.indexOf(pvHighLight1) + pvHighLight1.length
        val pvMsgTextIntent2Start = pvMsg.indexOf(pvHighLight2)
        val pvMsgTextIntent2End = pvMsg.indexOf(pvHighLight2) + pvHighLight2.length
        pvMsgTextStyle.setSpan(
            pvHighLightSpan,
            pvMsgTextIntent1Start,
            pvMsgTextIntent1End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        pvMsgTextStyle.setSpan(
            pvHighLightSpan,
            pvMsgTextIntent2Start,
            pvMsgTextIntent2End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // This clickable span on the first term opens URL_USER_YHXY in whatever app handles
        // ACTION_VIEW. Any exception, such as when no app handles the link, is only printed.
        // updateDrawState keeps the link in colorPrimary with no underline, so it looks like the
        // highlight.
        pvMsgTextStyle.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val uri = Uri.parse(BaseConstants.URL_USER_YHXY)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@LoginActivity.resources.getColor(R.color.colorPrimary, null)
                    ds.isUnderlineText = false
                }
            },
            pvMsgTextIntent1Start,
            pvMsgTextIntent1End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Works the same way for the second term, opening URL_USER_YSTK.
        pvMsgTextStyle.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val uri = Uri.parse(BaseConstants.URL_USER_YSTK)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@LoginActivity.resources.getColor(R.color.colorPrimary, null)
                    ds.isUnderlineText = false
                }
            },
            pvMsgTextIntent2Start,
            pvMsgTextIntent2End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        BaseUtils.showDialog(
            getString(R.string.privacy_title),
            pvMsgTextStyle,
            getString(R.string.agree),
            getString(R.string.disagree),
            { dialog, _ ->
                dialog.dismiss()

                // Here permissions are requested before the hint is built, the reverse of the
                // order in onCreate. The agreement flag is written last, after both calls return.
                requestPermissions()
                initPrivacyTerms()

                SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, true)

            },
            { dialog, _ ->
                dialog.dismiss()
                // Declining closes the screen without storing anything, so the dialog appears
                // again on the next launch.
                finish()
            },
            false,
            this
        )
    }

    /**
     * EasyPermissions calls this method again once every permission for this request code is
     * granted. It therefore serves both as the first request and as the follow-up after the system
     * prompt.
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION_STORAGE)
    fun requestPermissions() {

        // When all permissions are held, this sets up the form. Given a stored token and no
        // force-stay flag, it then logs in again with the name and PIN that onPause saved.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            initViews()

            val token = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_TOKEN)
            if (!token.isNullOrEmpty() && !forceStay) {
                // Ticking the box fires the listener set in initPrivacyTerms, which enables the
                // login button, provided that method has already run, as it has in onCreate.
                mBinding.agreePrivacy.isChecked = true
                val name = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER)
                val pin = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)
                autoLogin(name, pin)
            }
        } else {
            val pvMsg = getString(R.string.text_permission_st)
            // Asks the system for the permissions, with the rationale text; the outcome arrives
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, pvMsg, REQUEST_CODE_LOCATION_STORAGE, *perms)
        }

    }

    /**
     * Forwards the system result to EasyPermissions. It then calls onPermissionsGranted or
     * onPermissionsDenied, and re-runs the annotated requestPermissions when all permissions are
     * granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * The check uses the activity's whole perms array, not the perms argument that shadows it. If
     * any permission was denied with "don't ask again", the settings dialog lets the user grant it
     * there; otherwise the screen closes.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                this@LoginActivity.perms.toMutableList()
            )
        ) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            finish()
        }
    }

    /**
     * Runs alongside the annotated re-run of requestPermissions, which also calls initViews. This
     * path by itself does not start auto-login.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        initViews()
    }

    /**
     * Fills the form from saved credentials and wires up the listeners. The text watchers clear
     * each field's error once it has text, the login button validates and then logs in, and the
     * welcome text counts clicks toward the developer screen.
     */
    private fun initViews() {

        mBinding.welcomeApp.text = resources.getString(R.string.welcome_app, "1.0.0")

        // SPUtils returns an empty string for a missing key, and the blank check skips it.
        val userAccount = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_USER)
        if (!userAccount.isNullOrBlank()) {
            mBinding.loginName.setText(userAccount)
        }

        val userPIN = SPUtils.getInstance().getString(BaseConstants.SP_STRING_LOGIN_PIN)
        if (!userPIN.isNullOrBlank()) {
            mBinding.loginPassword.setText(userPIN)
        }

        // 用户输入名，取消错误提示
        mBinding.loginName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mBinding.loginNameInput.error = ""
                }
            }

        })

        // 用户输入密码，取消错误提示
        mBinding.loginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mBinding.loginPasswordInput.error = ""
                }
            }

        })

        mBinding.loginButton.setOnClickListener {
            // The name is checked before the password, so when both are empty only the name error
            // shows. Both errors are cleared before the request is sent.
            if (mBinding.loginName.editableText.toString().isEmpty()) {
                showError(mBinding.loginNameInput, resources.getString(R.string.text_name_error))
            } else if (mBinding.loginPassword.editableText.toString().isEmpty()) {
                showError(mBinding.loginPasswordInput, resources.getString(R.string.text_pin_error))
            } else {
                mBinding.loginNameInput.error = ""
                mBinding.loginPasswordInput.error = ""

                autoLogin(
                    mBinding.loginName.editableText.toString(),
                    mBinding.loginPassword.editableText.toString()
                )
            }
        }

        // 连续快速点击欢迎语，打开开发者设置
        mBinding.welcomeApp.setOnClickListener {

            // A click more than 1500 ms after the window start opens a new window with the count
            // at 0. Example: clicks at 0, 200, 400, 600 and 800 ms give counts 0, 1, 2, 3 and 4;
            // at 4 the count exceeds 3 and the developer screen opens. The count then returns to 0
            // but the window start stays, so four more clicks inside the same window open it
            // again.
            if (System.currentTimeMillis() - mFirstClickTime > CLICK_INTERVAL) {
                mClickCount = 0L
                mFirstClickTime = System.currentTimeMillis()
            } else {
                mClickCount++

                if (mClickCount > DEVELOP_CLICK_TIMES) {
                    startActivity(SettingDevelopActivity.getStartUpIntent(this))
                    mClickCount = 0
                }
            }
        }

        // "忘记密码"
        mBinding.forgetPassword.setOnClickListener {
            startActivity(Intent(it.context, ForgetPasswordActivity::class.java))
        }
    }

    /**
     * Builds the inline hint beside the agreement checkbox with the same two links as the dialog,
     * using privacy_hint in place of text_privacy_msg. It also keeps the login button dimmed and
     * disabled until the box is checked.
     */
    private fun initPrivacyTerms() {
        val pvHighLight1 = getString(R.string.text_privacy_1)
        val pvHighLight2 = getString(R.string.text_privacy_2)
        val pvMsg = getString(R.string.privacy_hint)
        val pvMsgTextStyle = SpannableStringBuilder(pvMsg)
        val pvHighLightSpan = ForegroundColorSpan(
            this.resources.getColor(
                R.color.colorPrimary,
                null
            )
        )
        val pvMsgTextIntent1Start = pvMsg.indexOf(pvHighLight1)
        val pvMsgTextIntent1End = pvMsg.indexOf(pvHighLight1) + pvHighLight1.length
        val pvMsgTextIntent2Start = pvMsg.indexOf(pvHighLight2)
        val pvMsgTextIntent2End = pvMsg.indexOf(pvHighLight2) + pvHighLight2.length
        pvMsgTextStyle.setSpan(
            pvHighLightSpan,
            pvMsgTextIntent1Start,
            pvMsgTextIntent1End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        pvMsgTextStyle.setSpan(
            pvHighLightSpan,
            pvMsgTextIntent2Start,
            pvMsgTextIntent2End,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        pvMsgTextStyle.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val uri = Uri.parse(BaseConstants.URL_USER_YHXY)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@LoginActivity.resources.getColor(R.color.colorPrimary, null)
                    ds.isUnderlineText = false
                }
            },
            pvMsgTextIntent1Start,
            pvMsgTextIntent1End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        pvMsgTextStyle.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val uri = Uri.parse(BaseConstants.URL_USER_YSTK)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@LoginActivity.resources.getColor(R.color.colorPrimary, null)
                    ds.isUnderlineText = false
                }
            },
            pvMsgTextIntent2Start,
            pvMsgTextIntent2End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        mBinding.privacyHint.text = pvMsgTextStyle
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans.
        mBinding.privacyHint.movementMethod = LinkMovementMethod.getInstance()

        // The button starts disabled whatever the checkbox's current state is; only a later change
        // to the checkbox enables it.
        mBinding.loginButton.alpha = 0.4f
        mBinding.loginButton.isEnabled = false
        mBinding.agreePrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.loginButton.alpha = 1f
                mBinding.loginButton.isEnabled = true
            } else {
                mBinding.loginButton.alpha = 0.4f
                mBinding.loginButton.isEnabled = false
            }
        }
    }

    /**
     * With refreshToken true, the refresh request is only started, and any error it returns is
     * shown as a toast. The home screen is chosen and opened right away, without waiting for the
     * refresh. The only call in this class passes false.
     */
    private fun refreshThenLeave(refreshToken: Boolean = false) {

        // 需要时先刷新登录
        if (refreshToken) {
            RefreshLoginUseCase().subscribe(object : DefaultErrorSubscriber<ApiResponse<Any>>() {

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    error?.let {
                        it.printStackTrace()
                        Toast.makeText(Utils.getApp(), it.message, Toast.LENGTH_LONG).show()
                    }
                }

            })
        }

        // The roles come from the JSON that autoLogin saved. For an empty string Gson returns
        // null, so a user with no stored roles lands on PublicHomeActivity.
        val roleInfoStr = SPUtils.getInstance().getString(BaseConstants.SP_STRING_ROLE_INFO, "")
        val roleList: List<RoleInfo>? = Gson().fromJson(
            roleInfoStr,
            object : TypeToken<List<RoleInfo>>() {}.type
        )

        var homeActivity: Class<*> = PublicHomeActivity::class.java

        // 按第一个匹配的角色选择首页
        if (!roleList.isNullOrEmpty()) {
            // Ids that match none of the constants are skipped. Example: roles [unknown,
            // ROLE_ID_WORKER, ROLE_ID_OPT] give WorkerHomeActivity. ROLE_ID_ADMIN and
            // ROLE_ID_PUBLIC both lead to PublicHomeActivity, and ROLE_ID_OPT and ROLE_ID_BIZ both
            // lead to BizHomeActivity.
            for (ri in roleList) {
                when (ri.id) {
                    BaseConstants.ROLE_ID_ADMIN -> {
                        homeActivity = PublicHomeActivity::class.java
                        break
                    }
                    BaseConstants.ROLE_ID_OPT -> {
                        homeActivity = BizHomeActivity::class.java
                        break
                    }
                    BaseConstants.ROLE_ID_WORKER -> {
                        homeActivity = WorkerHomeActivity::class.java
                        break
                    }
                    BaseConstants.ROLE_ID_BIZ -> {
                        homeActivity = BizHomeActivity::class.java
                        break
                    }
                    BaseConstants.ROLE_ID_PUBLIC -> {
                        homeActivity = PublicHomeActivity::class.java
                        break
                    }
                }
            }
        }

        Intent(this, homeActivity).also {
            startActivity(it)
        }

        // Finishing removes the login screen from the back stack, so pressing Back on the home
        // screen does not return here.
        finish()
    }

    /**
     * Serves both the stored-credential auto-login and the login button. The use case is given the
     * name, password and saved push token before subscribing. Progress is hidden on completion and
     * on error.
     */
    private fun autoLogin(account: String, pin: String) {
        showProgress(false)

        // This is an empty string when no push token has been saved.
        val pushToken = SPUtils.getInstance().getString(BaseConstants.SP_STRING_PUSH_TOKEN)

        val loginUseCase = LoginUseCase()
        loginUseCase.name = account
        loginUseCase.password = pin
        loginUseCase.pushToken = pushToken
        loginUseCase.subscribe(object : DefaultErrorSubscriber<ApiResponse<UserInfo>>() {
            override fun onComplete() {
                super.onComplete()
                hideProgress()
            }

            override fun onError(error: Throwable?) {
                super.onError(error)
                hideProgress()
                error?.let {
                    it.printStackTrace()
                    Toast.makeText(Utils.getApp(), it.message, Toast.LENGTH_LONG).show()
                }
            }

            override fun onNext(res: ApiResponse<UserInfo>) {
                super.onNext(res)

                // 无论是否登录成功，都将令牌、用户ID、昵称、手机号和角色保存起来
                res.data?.let {
                    SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_TOKEN, it.token)
                    SPUtils.getInstance().put(BaseConstants.SP_STRING_LOGIN_UID, it.id)
                    SPUtils.getInstance().put(BaseConstants.SP_STRING_DISPLAY_NAME, it.name)
                    SPUtils.getInstance().put(BaseConstants.SP_STRING_USER_PHONE, it.mobilePhone)

                    // Roles are written only for a non-empty list. A response without roles keeps
                    // the roles stored by an earlier login, and refreshThenLeave routes by those.
                    it.roleInfoList?.let { ril ->
                        if (!ril.isNullOrEmpty()) {
                            val roleInfoJson = Gson().toJson(it.roleInfoList)
                            SPUtils.getInstance().put(BaseConstants.SP_STRING_ROLE_INFO, roleInfoJson)
                        }
                    }

                }

                // The response code must match RESPONSE_OK exactly, with case counted. Any other
                // code leaves the user here with the server's message, although the data above has
                // already been stored.
                if (BaseConstants.RESPONSE_OK.equals(res.code, false)) {
                    refreshThenLeave(false)
                } else {
                    Toast.makeText(Utils.getApp(), res.message, Toast.LENGTH_LONG).show()
                }
            }

        })
    }

    /**
     * Shows the message on the TextInputLayout and moves focus to its field. The field is made
     * focusable first so that requestFocus can take effect.
     */
    private fun showError(inputLayout: TextInputLayout, error: String) {
        inputLayout.error = error
        inputLayout.editText?.isFocusable = true
        inputLayout.editText?.isFocusableInTouchMode = true
        inputLayout.editText?.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Until the storage permissions are granted, initViews has not filled the fields yet.
        if (!EasyPermissions.hasPermissions(this, *perms)) return
        // Saves whatever is typed, even empty text, as the login name and PIN. initViews restores
        // these values, and requestPermissions uses them for auto-login.
        SPUtils.getInstance()
            .put(BaseConstants.SP_STRING_LOGIN_USER, mBinding.loginName.editableText.toString())
        SPUtils.getInstance()
            .put(BaseConstants.SP_STRING_LOGIN_PIN, mBinding.loginPassword.editableText.toString())
    }
}
