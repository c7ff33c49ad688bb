/*
 * Shows an array of electronic fence records as RecyclerView rows, inflating item_view_electronic
 * for each row and filling its title, time and content views from the record's name, end time and
 * remark.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.R
import com.app.base.data.bean.motocar.ElectronicFenceInfo

class ElectronicVPAdapter(
    val context: Context,
    private val mEleFences: Array<ElectronicFenceInfo?>?
) : RecyclerView.Adapter<ElectronicVPAdapter.ViewHolder>() {

    /**
     * A null array yields zero rows, while null entries inside the array still count as rows.
     */
    override fun getItemCount() = mEleFences?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every access is a safe call, so a null entry or field sets null text, which leaves that
        // view empty.
        val fence = mEleFences?.get(position)
        holder.title.text = fence?.efName
        holder.time.text = fence?.efEndtime
        holder.content.text = fence?.efRemark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_view_electronic, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The views are looked up once per holder, so binding only has to set text.
         */
        val title: TextView = itemView.findViewById(R.id.ele_title)
        val time: TextView = itemView.findViewById(R.id.ele_time)
        val content: TextView = itemView.findViewById(R.id.ele_content)
    }
}
