/*
 * Lists news messages of one type in a paged list with pull-to-refresh. create stores the type in
 * the arguments, and initViews reads it back, wires observers on MotoCarViewModel and then
 * requests the first page. Each getData call records the page and search term before asking the
 * view model. The pagingNews observer uses the recorded page to decide whether to replace or
 * append mItems, which is the adapter's backing list. Load-more asks for the next page, and
 * refresh starts again at the start page.
 */
package com.app.base.ui.business.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.base.BaseConstants
import com.app.base.BaseFragment
import com.app.base.OnItemClickListener
import com.app.base.data.bean.motocar.NewsInfo
import com.app.base.data.bean.motocar.SysDataDictInfo
import com.app.base.databinding.FragmentNotificationsBinding
import com.app.base.ui.business.merchant.MotoCarViewModel
import com.app.base.ui.widget.LoadMoreWrapper
import com.app.base.ui.widget.SafeLinearLayoutManager
import com.app.base.util.BaseUtils
import com.blankj.utilcode.util.Utils
import com.drakeet.multitype.MultiTypeAdapter

class MessageFragment : BaseFragment() {
    private var _binding: FragmentNotificationsBinding? = null
    private val mBinding get() = _binding!!
    private lateinit var mViewModel: MotoCarViewModel
    private lateinit var mLoadMore: LoadMoreWrapper
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private var mTypeInfo: SysDataDictInfo? = null
    /**
     * Page of the latest request. The pagingNews observer reads it, so it must be set before the
     * response arrives.
     */
    private var mPage = BaseConstants.PAGE_START
    /**
     * The adapter holds this same list by reference, so changes show only after
     * notifyDataSetChanged.
     */
    private val mItems: ArrayList<Any> = arrayListOf()
    private var mSearch = ""

    fun getData(page: Int, search: String = mSearch) {
        // Without a type no request is sent and mPage keeps its value. Loading more and refreshing
        // pass no term, so they keep the last search's term.
        mTypeInfo?.let {
            mPage = page
            mSearch = search
            mViewModel.getPageNews(search, it.label, mPage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // Null when the fragment was not built through create, in which case getData sends
        // nothing.
        mTypeInfo = arguments?.get(ARGUMENTS_MSG_TYPE) as SysDataDictInfo?
        mBinding.imgHeader.root.visibility = View.GONE

        mViewModel = ViewModelProvider(this).get(MotoCarViewModel::class.java)

        mViewModel.errorMsg.observe(viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show()
            }
        })
        mViewModel.dataLoading.observe(viewLifecycleOwner) {
            mBinding.swiperefresh.isRefreshing = it
        }
        // The same loading flag also drives the progress indicator.
        mViewModel.dataLoading.observe(viewLifecycleOwner) {
            if (it) {
                showProgress(false)
            } else {
                hideProgress()
            }
        }

        mViewModel.pagingNews.observe(viewLifecycleOwner) {
            mBinding.swiperefresh.isRefreshing = false
            BaseUtils.showErrorMsg(it)

            // A response for the start page replaces the list, and a response for any later page
            // is appended.
            if (BaseConstants.PAGE_START == mPage) {
                mItems.clear()
            }
            it?.data?.let { data ->
                data.list?.let { list ->
                    if (list.isNotEmpty()) {
                        mItems.addAll(list)
                    }
                }
                val total = data.total!!
                // More pages exist while total exceeds the number of items requested so far. If
                // PAGE_COUNTS were 10 and total 25, page 2 gives 25 > 20 and keeps load-more on,
                // while page 3 gives 25 > 30 and turns it off.
                mLoadMore.setLoadMoreEnabled(total > mPage * BaseConstants.PAGE_COUNTS)
            } ?: mLoadMore.setLoadMoreEnabled(false)
            mAdapter.notifyDataSetChanged()
        }

        BaseUtils.setSwipeRefreshColors(mBinding.swiperefresh)
        mBinding.swiperefresh.setOnRefreshListener {
            getData(BaseConstants.PAGE_START)
        }
        mAdapter.register(
            NewsInfo::class.java, MessageSearchingDelegate(object : OnItemClickListener<NewsInfo> {
                override fun onClick(view: View, data: NewsInfo) {
                    startActivity(MessageDetailActivity.getStartUpIntent(data, view.context))
                }
            })
        )
        mAdapter.items = mItems
        mBinding.recyclerView.layoutManager = SafeLinearLayoutManager(context)
        mBinding.recyclerView.adapter = mAdapter
        mLoadMore = LoadMoreWrapper.with(mAdapter)
        mLoadMore.setShowNoMoreEnabled(true).setShowEmpty(true)
            .setListener { getData(++mPage) }
            .into(mBinding.recyclerView)
        // This runs after mLoadMore is built, because the pagingNews observer uses it.
        getData(BaseConstants.PAGE_START)
    }

    /**
     * companion object：在Kotlin中，用于声明一个伴生对象，它是类级别的单例对象。
     */
    companion object {
        const val ARGUMENTS_MSG_TYPE = "ARGUMENTS_MSG_TYPE"
        /**
         * The Bundle is sized for the single type entry that initViews reads back.
         */
        fun create(type: SysDataDictInfo): MessageFragment {
            val fragment = MessageFragment()
            val args = Bundle(1)
            args.putSerializable(ARGUMENTS_MSG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
