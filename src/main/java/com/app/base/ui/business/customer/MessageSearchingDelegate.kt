/*
 * Binds NewsInfo items to rows of a MultiTypeAdapter list. Each row shows the title, time and
 * HTML-rendered content, passes clicks on the whole row to the listener given to the constructor,
 * and picks an icon by matching the item's typeName against localized string resources.
 */
package com.app.base.ui.business.customer

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.OnItemClickListener
import com.app.base.R
import com.app.base.data.bean.motocar.NewsInfo
import com.drakeet.multitype.ItemViewDelegate

class MessageSearchingDelegate(
    private val clickLis: OnItemClickListener<NewsInfo>
) :
    ItemViewDelegate<NewsInfo, MessageSearchingDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_search_news, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewsInfo) {
        holder.title.text = item.ntitle
        // Null content sets the text to null, which clears any text left over from a recycled row.
        holder.content.text = item.ncontent?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        holder.time.text = item.ndatetime
        holder.itemView.setOnClickListener {
            clickLis.onClick(
                it, item
            )
        }
        // Each branch compares against a string resolved from the view's context, so typeName must
        // match the current locale's text exactly. System, warning and unmatched types show
        // icon_sys, and notice and news show icon_info.
        when (item.typeName) {
            holder.type.context.getString(R.string.msg_type_system) -> {
                holder.type.setImageResource(R.drawable.icon_sys)
            }

            holder.type.context.getString(R.string.msg_type_notice) -> {
                holder.type.setImageResource(R.drawable.icon_info)

            }

            holder.type.context.getString(R.string.msg_type_warning) -> {
                holder.type.setImageResource(R.drawable.icon_sys)

            }

            holder.type.context.getString(R.string.msg_type_news) -> {
                holder.type.setImageResource(R.drawable.icon_info)
            }

            else -> {
                holder.type.setImageResource(R.drawable.icon_sys)
            }
        }
    }

    /**
     * Finds the four views once per inflated row, so binding does not search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.news_tile)
        val time: TextView = itemView.findViewById(R.id.news_time)
        val content: TextView = itemView.findViewById(R.id.news_content)
        val type: ImageView = itemView.findViewById(R.id.news_type)
    }
}
