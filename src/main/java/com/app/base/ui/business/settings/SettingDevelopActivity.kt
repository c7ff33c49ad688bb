/*
 * Shows a developer screen for editing the SSO and business server addresses kept in SPUtils
 * preferences. Each field is filled from its stored value, or from a fixed default address when
 * none is stored. Saving writes both fields back, removes the stored login token and closes the
 * screen.
 */
package com.app.base.ui.business.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils

class SettingDevelopActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting_dev)
        supportActionBar?.hide()
        initViews()

    }

    companion object {
        /**
         * Builds an explicit intent that callers use to open this screen.
         */
        fun getStartUpIntent(me: Context): Intent {
            return Intent(me, SettingDevelopActivity::class.java)
        }
    }

    private fun initViews() {
        findViewById<FrameLayout>(R.id.layout_header_left).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.header_left_img).setImageResource(R.drawable.ic_arrow_back_white_24dp)
        findViewById<FrameLayout>(R.id.layout_header_right).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.header_middle_text).text = getText(R.string.activity_label_setting_dev)
        findViewById<FrameLayout>(R.id.layout_header_left).setOnClickListener { finish() }

        findViewById<EditText>(R.id.sso_server_value).setText(SPUtils.getInstance().getString(BaseConstants.SP_STRING_SSO_SERVER, "https://data.example/"))
        findViewById<EditText>(R.id.busy_server_value).setText(SPUtils.getInstance().getString(BaseConstants.SP_STRING_BUSY_SERVER, "https://data.example/"))

        // After an 800 ms delay, opens the soft keyboard on the SSO field and moves the cursor
        // past its existing text.
        findViewById<EditText>(R.id.sso_server_value).postDelayed({
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.sso_server_value))
            findViewById<EditText>(R.id.sso_server_value).setSelection(findViewById<EditText>(R.id.sso_server_value).editableText.length)
        }, 800)

        // The login token is removed before the new addresses are written, and both values are
        // stored exactly as typed.
        findViewById<TextView>(R.id.com_change).setOnClickListener {
            SPUtils.getInstance().remove(BaseConstants.SP_STRING_LOGIN_TOKEN)
            SPUtils.getInstance().put(BaseConstants.SP_STRING_SSO_SERVER, findViewById<EditText>(R.id.sso_server_value).editableText.toString())
            SPUtils.getInstance().put(BaseConstants.SP_STRING_BUSY_SERVER, findViewById<EditText>(R.id.busy_server_value).editableText.toString())
            finish()
        }
    }

}
