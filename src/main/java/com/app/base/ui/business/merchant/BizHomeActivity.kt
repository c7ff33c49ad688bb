/*
 * Merchant home screen that inflates its binding, hides the action bar and routes its buttons.
 * Back returns to login and closes this screen. Scan and edit open the searching and booking
 * screens through their getStartUpIntent helpers. Settings opens the shared SettingsActivity.
 */
package com.app.base.ui.business.merchant

import android.content.Intent
import android.os.Bundle
import com.app.base.BaseActivity
import com.app.base.LoginActivity
import com.app.base.databinding.ActivityBizHomeBinding
import com.app.base.ui.business.customer.SettingsActivity

class BizHomeActivity : BaseActivity() {

    private lateinit var mBinding: ActivityBizHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBizHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()

        initViews()
    }

    private fun initViews() {
        // Back acts like logout, using the same login intent and finishing so this screen is not
        // left underneath.
        mBinding.merchantBack.setOnClickListener {
            startActivity(LoginActivity.getStartUpIntent(this, true))
            finish()
        }
        mBinding.scanStart.setOnClickListener { startActivity(MotoCarSearchingActivity.getStartUpIntent(this)) }
        mBinding.editStart.setOnClickListener { startActivity(MotoCarBookingActivity.getStartUpIntent(this)) }

        mBinding.settings.setOnClickListener { startActivity(Intent(it.context, SettingsActivity::class.java)) }
    }
}
