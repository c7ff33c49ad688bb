/*
 * Lets the user submit feedback text and a contact through MotoCarViewModel, then closes once the
 * server accepts it. onCreate inflates the binding before calling initViews. initViews registers
 * observers for loading, errors and the feedback result, and then wires the back and submit
 * buttons. Submit passes the content and contact to createQuestion, and the feedback observer
 * calls finish only when the response code matches RESPONSE_OK.
 */
package com.app.base.ui.business.customer

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.databinding.ActivityFeedbackHomeBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.blankj.utilcode.util.Utils

/**
 *  功能描述：意见反馈接口
 */
class FeedBackActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in onCreate or initViews and must not be read before then.
     */
    private lateinit var mViewModel: MotoCarViewModel
    private lateinit var mBinding: ActivityFeedbackHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFeedbackHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.hide()
        initViews()
    }

    /**
     *  功能描述：初始化View
     */
    private fun initViews() {
        mViewModel = ViewModelProvider(this)[MotoCarViewModel::class.java]
        mViewModel.dataLoading.observe(this) {
            // A true value shows the progress indicator and a false value hides it.
            if (it) showProgress(false) else hideProgress()
        }
        mViewModel.errorMsg.observe(this) {
            // Null or empty messages are skipped, and the toast uses the application context
            // rather than this activity.
            if (it.isNullOrEmpty().not()) {
                Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
            }
        }
        mViewModel.feedback.observe(this) {
            // The code is turned into a string and compared ignoring case; any other code leaves
            // the activity open and shows nothing here.
            if (BaseConstants.RESPONSE_OK.equals(it.code.toString(), true)) {
                Toast.makeText(this, R.string.feedback_ok, Toast.LENGTH_LONG).show()
                finish()
            }
        }
        mBinding.iconBack.setOnClickListener { finish() }
        mBinding.feedSubmit.setOnClickListener {
            // Content that is empty or only whitespace is rejected before any request. The contact
            // is not checked, so it may be sent empty.
            if (mBinding.feedContent.editableText.toString().isBlank()) {
                Toast.makeText(this, R.string.input_feed_hint, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            mViewModel.createQuestion(
                mBinding.feedContent.editableText.toString(),
                mBinding.feedContact.editableText.toString()
            )
        }
    }
}
