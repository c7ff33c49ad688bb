package com.app.base.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.databinding.BaseEmptyViewBinding
import com.app.base.databinding.BaseFooterBinding
import com.app.base.databinding.BaseNoMoreBinding

/**
 * Wraps a list adapter and appends at most one extra row: the empty view while the inner list is
 * empty (if enabled), else the loading footer while more can load, else the "no more" row (if
 * enabled and the list is not empty). Binding the footer asks the listener for the next page.
 */
class LoadMoreWrapper private constructor(adapter: RecyclerView.Adapter<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val mInner = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private var mLoadMoreEnabled = true
    private var mShowNoMore = false
    private var mShowEmpty = false
    private var mListener: (() -> Unit)? = null

    init {
        // Any change in the inner list can also change the extra row, so each one redraws all.
        mInner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    fun setShowNoMoreEnabled(enabled: Boolean): LoadMoreWrapper {
        mShowNoMore = enabled
        notifyDataSetChanged()
        return this
    }

    fun setShowEmpty(enabled: Boolean): LoadMoreWrapper {
        mShowEmpty = enabled
        notifyDataSetChanged()
        return this
    }

    fun setListener(listener: () -> Unit): LoadMoreWrapper {
        mListener = listener
        return this
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        if (mLoadMoreEnabled != enabled) {
            mLoadMoreEnabled = enabled
            notifyDataSetChanged()
        }
    }

    fun into(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    private fun extraType(): Int? = when {
        mInner.itemCount == 0 && mShowEmpty -> TYPE_EMPTY
        mLoadMoreEnabled -> TYPE_FOOTER
        mShowNoMore && mInner.itemCount > 0 -> TYPE_NO_MORE
        else -> null
    }

    override fun getItemCount() = mInner.itemCount + if (extraType() == null) 0 else 1

    override fun getItemViewType(position: Int) =
        if (position < mInner.itemCount) mInner.getItemViewType(position) else extraType()!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FOOTER -> ExtraHolder(BaseFooterBinding.inflate(inflater, parent, false).root)
            TYPE_NO_MORE -> ExtraHolder(BaseNoMoreBinding.inflate(inflater, parent, false).root)
            TYPE_EMPTY -> ExtraHolder(BaseEmptyViewBinding.inflate(inflater, parent, false).root)
            else -> mInner.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (holder !is ExtraHolder) {
            mInner.onBindViewHolder(holder, position, payloads)
        } else if (holder.itemViewType == TYPE_FOOTER) {
            // Posted so the next page is not requested while the list is laying out.
            holder.itemView.post { if (mLoadMoreEnabled) mListener?.invoke() }
        }
    }

    private class ExtraHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_FOOTER = -1001
        const val TYPE_NO_MORE = -1002
        const val TYPE_EMPTY = -1003

        fun with(adapter: RecyclerView.Adapter<*>): LoadMoreWrapper {
            return LoadMoreWrapper(adapter)
        }
    }
}
