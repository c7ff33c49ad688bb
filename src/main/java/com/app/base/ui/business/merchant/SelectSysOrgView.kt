/*
 * Shows an organization tree one level at a time. A RecyclerView lists the children of the current
 * level, and a horizontal strip of text views records the path taken from the first root. Callers
 * pass the tree into setData, which stores it in mData, resets the path to that first root and
 * lists the root's children. Checking a row that has children drills down after a 400 ms delay and
 * appends a path entry, while checking a leaf hands it to the listener given to setListener.
 * Tapping a path entry trims the entries after it and lists its children again.
 */
package com.app.base.ui.business.merchant

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseCheckedInterface
import com.app.base.OnItemClickListener
import com.app.base.R
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.app.base.ui.widget.SafeLinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter

class SelectSysOrgView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
        : ConstraintLayout(context, attributeSet) {

    /**
     * Top-level array passed to setData with isRoot true; only its first element is ever used, as
     * the start of the path and the source of the first list.
     */
    private var mData: Array<SysOrganizationInfo>? = null
    lateinit var mOrgIndex: LinearLayout
    lateinit var mCurrentChildren: RecyclerView
    private var mAdapter = MultiTypeAdapter()
    /**
     * Receives only organizations whose children are null or empty, since drilling down handles
     * every other checked row.
     */
    private var mListener: OnItemClickListener<in SysOrganizationInfo>? = null

    init {
        initView()
    }

    fun getMData(): Array<SysOrganizationInfo>? {
        return mData
    }

    fun setMData(data: Array<SysOrganizationInfo>?) {
        this.mData = data
    }


    private fun initView() {
        val view = ConstraintLayout.inflate(context, R.layout.view_select_sysorg, this)
        mOrgIndex = view.findViewById(R.id.org_index)
        mCurrentChildren = view.findViewById(R.id.current_children)
        mCurrentChildren.layoutManager = SafeLinearLayoutManager(context)
        mCurrentChildren.adapter = mAdapter
        // Each row's checkbox change arrives here, and whether the checked organization has
        // children decides between notifying the listener and drilling down.
        mAdapter.register(SysOrganizationInfo::class.java, SysOrgDelegate(object : BaseCheckedInterface<SysOrganizationInfo, Boolean> {
            override fun onClick(view: View, data: SysOrganizationInfo, checked: Boolean) {
                // Unchecked events are ignored, so clearing a checkbox neither navigates nor
                // notifies.
                if (checked) {
                    if (data.children.isNullOrEmpty()) { /*没有下级机构，直接回调选中的机构*/
                        mListener?.onClick(view, data)
                    } else {
                        // The list swap and path append run 400 ms later on the row's view; the
                        // delegate rebinds rows unchecked, so the new level appears with nothing
                        // checked.
                        view.postDelayed({
                            setData(data.children, false)
                            refreshIndex(data, false)
                        }, 400)
                    }
                }
            }
        }))
    }

    /**
     * Root mode clears the path and adds one entry for mData[0], or none if mData is null or
     * empty; otherwise it appends an entry for last and does nothing when last is null.
     */
    private fun refreshIndex(last: SysOrganizationInfo?, isRoot: Boolean = true) {
        if (isRoot) {
            mOrgIndex.removeAllViews()
            mData?.let {
                if (it.isNotEmpty()) {
                    val view = bindTextView(it[0])
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                            , LinearLayout.LayoutParams.MATCH_PARENT)
                    view.setOnClickListener {
                        // Resetting from the root rebuilds the whole path through refreshIndex, so
                        // no entries need trimming here.
                        setData(mData, true)
                    }
                    mOrgIndex.addView(view, layoutParams)
                }
            }
        } else {
            last?.let {
                val view = bindTextView(last)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.MATCH_PARENT)
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                view.setOnClickListener {/*如果存在，那么直接移除下面所有的文本框*/
                    run {
                        try {
                            // Entries are matched by the SysOrganizationInfo kept in each view's
                            // tag, comparing ids; with duplicate ids the first matching entry
                            // wins.
                            for (i in 0 until mOrgIndex.childCount) {
                                val child = mOrgIndex.getChildAt(i)
                                val data = child.tag
                                if (data is SysOrganizationInfo) {
                                    if (data.id == last.id) {
                                        // Removing from the end back to i + 1 keeps the tapped
                                        // entry and keeps lower indices valid during removal; e.g.
                                        // with four entries and a match at index 1, views 3 and
                                        // then 2 are removed.
                                        for (j in mOrgIndex.childCount - 1 downTo i + 1) {
                                            mOrgIndex.removeViewAt(j)
                                        }
                                        break
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    // If last has no children, setData with isRoot false leaves the current list
                    // unchanged.
                    setData(last.children, false)
                }
                mOrgIndex.addView(view, layoutParams)
            }
        }
    }

    /**
     * The tag holds the organization so the trimming loop in refreshIndex can find this entry by
     * id.
     */
    fun bindTextView(data: SysOrganizationInfo): TextView {
        val view = TextView(context)
        view.setPadding(0, 0, context.resources.getDimension(R.dimen.org_padding_end).toInt(), 0)
        view.text = "${data.label} > "
        view.tag = data
        view.setTextColor(context.getColor(R.color.text_black))
        view.textSize = 15f
        return view
    }

    /**
     * Root mode also replaces mData and the path; when the first root has no children the list is
     * cleared, but when data is null or empty the path is cleared and the list keeps its previous
     * items.
     */
    fun setData(data: Array<SysOrganizationInfo>?, isRoot: Boolean = true) {
        if (isRoot) {
            mData = data
            refreshIndex(null, true)
            mData?.let {
                if (it.isNotEmpty()) {
                    val tmp = ArrayList<SysOrganizationInfo>()
                    val firstRoot = it[0]
                    val children = firstRoot.children
                    if (children != null && children.isNotEmpty()) {
                        for (child in children) {
                            tmp.add(child)
                        }
                    }
                    mAdapter.items = tmp
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else {/*也即选中了某一个机构了，然后我们需要把当下级机构设置到选择一级机构列表中去*/
            // Non-root mode changes only the list; null or empty data leaves the current items
            // shown.
            data?.let {
                if (data.isNotEmpty()) {
                    val tmp = ArrayList<SysOrganizationInfo>()
                    for (child in it) {
                        tmp.add(child)
                    }
                    mAdapter.items = tmp
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun setListener(lis: OnItemClickListener<in SysOrganizationInfo>?) {
        this.mListener = lis
    }
}
