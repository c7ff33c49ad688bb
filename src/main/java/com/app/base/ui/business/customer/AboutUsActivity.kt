package com.app.base.ui.business.customer

import android.os.Bundle
import com.app.base.BaseActivity
import com.app.base.BuildConfig
import com.app.base.databinding.ActivityPublicAboutBinding

/**
 *  功能描述：关于我们
 */
class AboutUsActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPublicAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPublicAboutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    /**
     *  功能描述：初始化View. The contact row shows the texts its layout holds.
     */
    private fun initViews() {
        mBinding.iconBack.setOnClickListener { finish() }
        mBinding.appVersion.text = BuildConfig.VERSION_NAME
    }
}
