/*
 * Shows one news message full screen. A caller builds the launch intent with getStartUpIntent,
 * which stores the NewsInfo as a serializable extra. onCreate then inflates the layout and reads
 * that extra back to fill the title, time and HTML content views.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.app.base.BaseActivity
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.databinding.ActivityMessageDetailBinding

class MessageDetailActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMessageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    private fun initViews() {
        mBinding.iconBack.setOnClickListener { finish() }
        // If the extra is missing or is not a NewsInfo, the views keep their layout defaults, and
        // the back icon still closes the screen.
        val serializable = intent?.getSerializableExtra(EXTRA_SERIALIZABLE_DATA)
        if (serializable is NewsInfo) {
            serializable.ncontent?.let {
                // A null ncontent leaves the content view untouched.
                mBinding.messageContent.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            }
            mBinding.messageTime.text = serializable.ndatetime
            mBinding.messageTitle.text = serializable.ntitle
        }
    }

    companion object {
        private const val EXTRA_SERIALIZABLE_DATA = "EXTRA_SERIALIZABLE_DATA"
        fun getStartUpIntent(news: NewsInfo, me: Context): Intent {
            val intent = Intent(me, MessageDetailActivity::class.java)
            // This key must match the one read in initViews.
            intent.putExtra(EXTRA_SERIALIZABLE_DATA, news)
            return intent
        }
    }
}
