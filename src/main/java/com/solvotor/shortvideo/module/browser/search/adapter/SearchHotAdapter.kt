/*
 * RecyclerView adapter for the hot-search list. Each row is built in code as a horizontal line of
 * rank, title and hot count, and a tap passes the row's position and item to the listener. The
 * adapter keeps the given list by reference, so whoever changes that list must call a notify
 * method afterwards.
 */
package com.solvotor.shortvideo.module.browser.search.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvotor.shortvideo.module.browser.search.bean.HotSearchItem

/**
 * 热搜榜列表：排名、标题、热度，点击回调所点的词
 */
class SearchHotAdapter(private val items: List<HotSearchItem>) :
    RecyclerView.Adapter<SearchHotAdapter.HotHolder>() {

    interface OnHotItemClickListener {
        fun onItemClick(position: Int, item: HotSearchItem)
    }

    /**
     * Read on each tap, so it can be set or cleared after rows are bound; while it is null, taps
     * do nothing.
     */
    private var listener: OnHotItemClickListener? = null

    fun setOnItemClickListener(listener: OnHotItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val rank = TextView(context)
        // A width of zero with weight 1 lets the title take all the space left after the rank and
        // the count.
        val title = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val hot = TextView(context)
        row.addView(rank)
        row.addView(title)
        row.addView(hot)
        return HotHolder(row, rank, title, hot)
    }

    override fun onBindViewHolder(holder: HotHolder, position: Int) {
        val item = items[position]
        holder.rank.text = item.rank.toString()
        holder.title.text = item.title
        holder.hot.text = item.hotCount.toString()
        // The position passed to the listener is the one captured when the row was bound.
        holder.itemView.setOnClickListener { listener?.onItemClick(position, item) }
    }

    class HotHolder(
        row: LinearLayout,
        val rank: TextView,
        val title: TextView,
        val hot: TextView
    ) : RecyclerView.ViewHolder(row)
}
