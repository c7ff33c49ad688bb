/*
 * Binds each organization to a row that shows its label and a checkbox, and reports every checkbox
 * change, with the item and the new checked state, to the interface given in the constructor.
 */
package com.app.base.ui.business.merchant

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseCheckedInterface
import com.app.base.R
import com.app.base.data.bean.motocar.SysOrganizationInfo
import com.drakeet.multitype.ItemViewDelegate

/**
 * clickLis may be null, in which case checkbox changes are ignored.
 */
class SysOrgDelegate(private val  clickLis: BaseCheckedInterface<SysOrganizationInfo, Boolean>?):
        ItemViewDelegate<SysOrganizationInfo, SysOrgDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sys_org, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SysOrganizationInfo) {
        // The listener is detached before the checkbox is reset, so unchecking a recycled row does
        // not report a change for the previous item.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = false
        holder.title.text = item.label
        //set click listener
        holder.checkbox.setOnCheckedChangeListener { compoundButton, value ->
            run{
                clickLis?.onClick(compoundButton, item, value)
            }
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.org_name)
        val checkbox = itemView.findViewById<CheckBox>(R.id.org_checked)
    }
}
