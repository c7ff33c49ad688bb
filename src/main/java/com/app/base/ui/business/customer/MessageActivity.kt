/*
 * Shows system messages in tabs, one MessageFragment per category loaded by MotoCarViewModel, with
 * a search box that reloads the visible tab. onCreate first handles push consent, then inflates
 * the layout and calls initViews. initViews observes loading, errors and the category list, and
 * only then requests categories with getSysDataByPid. When the categories arrive they are stored
 * in mNewData, and initSubNews builds the fragments, the ViewPager2 adapter and the tab titles. A
 * search goes to whichever fragment sits at the pager's current index.
 */
package com.app.base.ui.business.customer

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.base.BaseActivity
import com.app.base.BaseConstants
import com.app.base.R
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.databinding.ActivityMessageHomeBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.app.base.ui.business.push.PushHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.message.PushAgent

class MessageActivity : BaseActivity() {
    private lateinit var mViewModel: MotoCarViewModel
    private lateinit var mBinding: ActivityMessageHomeBinding
    /**
     * This stays null until the first newData emission.
     */
    private var mNewData: Array<SysDataDictInfo>? = null
    /**
     * The list index matches the pager position and the tab title index.
     */
    val mFragments = ArrayList<MessageFragment>()
    /**
     * getOrNull gives null when no fragment exists at the current index, for example index 0 while
     * the list is still empty.
     */
    private val mCurrentFragment: MessageFragment? get() = mFragments.getOrNull(mBinding.viewPager.currentItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consent is checked before the layout is built, and the activity keeps loading whatever
        // the user answers in the dialog.
        initPush()
        mBinding = ActivityMessageHomeBinding.inflate(layoutInflater)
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
            if (it) showProgress(false) else hideProgress()
        }
        mViewModel.errorMsg.observe(this) {
            if (it.isNullOrEmpty().not()) {
                Toast.makeText(Utils.getApp(), it, Toast.LENGTH_LONG).show()
            }
        }
        mViewModel.newData.observe(this) {
            mNewData = it
            initSubNews()
        }
        mBinding.iconBack.setOnClickListener { finish() }
        mBinding.searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The listener returns true only for the search action, which consumes it; other actions
        // return false and keep their default handling.
        mBinding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Search reloads just the shown tab's fragment from PAGE_START. It does
                    // nothing while no tab exists.
                    mCurrentFragment?.getData(
                        BaseConstants.PAGE_START,
                        mBinding.searchInput.editableText.toString()
                    )
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        // The search button performs the same reload as the keyboard search action.
        mBinding.searchStart.setOnClickListener {
            mCurrentFragment?.getData(
                BaseConstants.PAGE_START,
                mBinding.searchInput.editableText.toString()
            )
        }
        // The request comes last, after every observer is registered, so its result reaches them.
        mViewModel.getSysDataByPid()
    }

    /**
     *  功能描述：初始化推送
     */
    private fun initPush() {
        // Once the stored flag is true, later launches only call onAppStart and show no dialog.
        if (SPUtils.getInstance().getBoolean(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, false)) {
            PushAgent.getInstance(this).onAppStart()
        } else {
            val builder = AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title).setMessage(getString(R.string.push_agreement))
                .setPositiveButton(getString(R.string.agree)) { dia, _ ->
                    PushHelper.init(this)
                    // The flag is saved only on agreement; disagreeing just dismisses the dialog,
                    // so it appears again on the next launch.
                    SPUtils.getInstance().put(BaseConstants.SP_BOOLEAN_PRIVACY_AGREE, true)
                    dia.dismiss()
                }.setNegativeButton(getString(R.string.disagree)) { dia, _ -> dia.dismiss() }
            // The dialog cannot be cancelled, so the user has to press one of the two buttons.
            builder.setCancelable(false)
            builder.create().show()
        }
    }

    /**
     *  功能描述：初始化子菜单
     */
    private fun initSubNews() {
        val types = mNewData

        // A null or empty list builds no tabs, so searching then does nothing.
        if (types.isNullOrEmpty()) return
        val subTitle = ArrayList<CharSequence?>()
        types.forEach {
            val fragment = MessageFragment.create(it)
            mFragments.add(fragment)
            // Titles are added in step with the fragments, so the third category gives the third
            // page and the third tab label.
            subTitle.add(it.label)
        }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): MessageFragment {
                // The adapter hands back the prebuilt instances instead of creating new ones.
                return mFragments[position]
            }
        }
        // The limit equals the page count, which is at least 1 here, so all pages stay created;
        // for example, 4 categories keep 4 fragments alive.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        // The adapter is set before attach, because TabLayoutMediator throws if the pager has no
        // adapter at that point.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            tab.text = subTitle[position]
        }.attach()
        // The pager starts on the first tab.
        mBinding.viewPager.currentItem = 0
    }
}
