/*
 * RecyclerView adapter for red-packet rows. Each row shows either today's correct/needed answer
 * count or, once the packet is opened, a countdown of expireSecond as hh:mm:ss. A main-thread
 * ticker decrements every opened item with time left once a second, rebinds all rows, and reposts
 * itself while any item was counting. setData restarts the ticker for a new list and release stops
 * it. Clicks report the bound item to the listener.
 */
package com.solvotor.shortvideo.module.video.adapter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvotor.shortvideo.module.video.bean.TabRedPackListBean

/**
 * 每日现金红包列表：答题进度，已开红包按秒倒计时有效期，点击回调所点红包
 */
class DialogDailyCashAdapter : RecyclerView.Adapter<DialogDailyCashAdapter.PackHolder>() {

    interface OnItemClickListener {
        fun onItemClick(bean: TabRedPackListBean.PackageListBean)
    }

    /**
     * The list itself is copied, but the beans are not, so the ticker's decrements change the same
     * bean objects the caller passed in.
     */
    private val items = ArrayList<TabRedPackListBean.PackageListBean>()
    private var listener: OnItemClickListener? = null
    /**
     * The main looper keeps ticks on the UI thread, where notifyDataSetChanged has to run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            var running = false
            items.forEach {
                // Only opened items above zero count down. For example, 2 becomes 1 and then 0,
                // and an item at 0 is no longer decremented.
                if (it.isHasOpen && it.expireSecond > 0) {
                    it.expireSecond = it.expireSecond - 1
                    running = true
                }
            }
            notifyDataSetChanged()
            // Reposts only if some item was decremented this tick. When the last item reaches 0,
            // one more tick rebinds the rows and then the loop ends.
            if (running) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setData(list: List<TabRedPackListBean.PackageListBean>) {
        // Removing the pending tick first prevents two ticker chains, which would count down twice
        // per second after a second setData.
        handler.removeCallbacks(ticker)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        // The first tick comes one second after the data arrives. Lists with nothing counting
        // start no ticker.
        if (items.any { it.isHasOpen && it.expireSecond > 0 }) {
            handler.postDelayed(ticker, 1000L)
        }
    }

    /** 弹窗关闭时停止倒计时 */
    fun release() {
        // Without this call, the handler keeps the ticker and the adapter alive, ticking after the
        // dialog closes while any item still has time.
        handler.removeCallbacks(ticker)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackHolder {
        val context = parent.context
        // Rows are built in code as a vertical layout with the title above the progress text.
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val title = TextView(context)
        val progress = TextView(context)
        row.addView(title)
        row.addView(progress)
        return PackHolder(row, title, progress)
    }

    override fun onBindViewHolder(holder: PackHolder, position: Int) {
        val bean = items[position]
        holder.title.text = bean.title
        holder.progress.text = if (bean.isHasOpen) {
            formatSeconds(bean.expireSecond)
        } else {
            "${bean.todayTrueAnswerCount}/${bean.todayNeedTrueAnswerCount}"
        }
        // The lambda captures this position's bean. Since rows are rebound every second, the
        // listener always matches the current data.
        holder.itemView.setOnClickListener { listener?.onItemClick(bean) }
    }

    private fun formatSeconds(seconds: Long): String {
        // Negative seconds display as 00:00:00. For example, 3725 gives 3725/3600 = 1, 125/60 = 2
        // and 5, which shows as 01:02:05.
        val s = if (seconds < 0) 0 else seconds
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    class PackHolder(row: LinearLayout, val title: TextView, val progress: TextView) :
        RecyclerView.ViewHolder(row)
}
