package com.app.base.ui.business.merchant

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.OnItemClickListener
import com.app.base.R
import com.app.base.data.bean.motocar.MotoCarInfo
import com.app.base.databinding.ItemSearchMotorBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * One booking row: plate number, owner name, phone and site, review state, and edit / delete
 * actions.
 */
class MotoCarSearchingDelegate(
    private val editLis: OnItemClickListener<MotoCarInfo>,
    private val deleteLis: OnItemClickListener<MotoCarInfo>
) : ItemViewDelegate<MotoCarInfo, MotoCarSearchingDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemSearchMotorBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MotoCarInfo) {
        holder.binding.numberInfo.text = item.mbNumber
        holder.binding.ownerName.text = item.mbMotorOwnerName
        holder.binding.ownerPhone.text = item.mbMotorOwnerTelNumber
        holder.binding.ownerBiz.text = item.mbSiteName
        // 审核状态: 0 未审核, 1 已审核, 3 审核驳回; any other value is shown as it is.
        holder.binding.statusInfo.text = when (item.mbExamineState) {
            0 -> holder.itemView.context.getString(R.string.examine_state_0)
            1 -> holder.itemView.context.getString(R.string.examine_state_1)
            3 -> holder.itemView.context.getString(R.string.examine_state_3)
            else -> item.mbExamineState.toString()
        }
        // The listeners are replaced on every bind, so a recycled row reports its current item.
        holder.binding.startEdit.setOnClickListener { editLis.onClick(it, item) }
        holder.binding.startDelete.setOnClickListener { deleteLis.onClick(it, item) }
    }

    class ViewHolder(val binding: ItemSearchMotorBinding) : RecyclerView.ViewHolder(binding.root)
}
