/*
 * Binds withdrawal task beans to rows showing a button, a progress bar, an info text, a count
 * text, a badge and the withdraw value. The button's text and background show whether the task can
 * be opened or has been opened. The first three rows show "current/target", and later rows show a
 * truncated percentage instead. replaceItems swaps the whole list and redraws it, and setListener
 * registers the callback that a row's button calls when tapped.
 */
package com.solvotor.shortvideo.module.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.AnswerWithdrawBean
import java.math.BigDecimal
import java.math.RoundingMode

class AnswerWithdrawAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<AnswerWithdrawBean.TaskListBean>()

    private var listener: OnTaskClickListener? = null;

    fun replaceItems(items: List<AnswerWithdrawBean.TaskListBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as viewHolder

        // The open state is applied first. When isHasOpen is true, the branch below then replaces
        // the button text and background, so a task that is both open and opened ends up with the
        // opened style.
        if (items[position].isEnableOpen()) {
            viewHolder.btnView?.text = StringDecoder.decode("")
            viewHolder.btnView?.setBackgroundResource(R.drawable.ng)
            viewHolder.countView?.text = StringDecoder.decode("") + items[position].getTargetAnswerCount() + StringDecoder.decode("")
        } else {
            viewHolder.btnView?.text = StringDecoder.decode("")
            viewHolder.btnView?.setBackgroundResource(R.drawable.oi)
            // The remaining count is target minus current. For example, target 10 and current 7
            // give 3, which is shown between the two decoded texts. A result of zero or less shows
            // a fixed text instead.
            if (items[position].getTargetAnswerCount() - items[position].getCurrentAnswerCount() <= 0) {
                viewHolder.countView?.text = StringDecoder.decode("")
            } else {
                viewHolder.countView?.text = StringDecoder.decode("") + (items[position].getTargetAnswerCount() - items[position].getCurrentAnswerCount()) + StringDecoder.decode("")
            }
        }

        if (items[position].isHasOpen()) {
            viewHolder.btnView?.text = StringDecoder.decode("")
            viewHolder.btnView?.setBackgroundResource(R.drawable.nw)
            viewHolder.badgeView?.visibility = View.VISIBLE
        }else{
            viewHolder.badgeView?.visibility = View.GONE
        }

        var progressStr: String
        // Rows from the fourth on show a percentage instead of "current/target", and their count
        // text is overwritten below.
        if (position >= 3) { //展示进度
            // For example, current 7 and target 30 give 7.0 / 30 * 100 = 23.333..., which
            // setScale(1, RoundingMode.DOWN) truncates to 23.3.
            progressStr = (items[position].getCurrentAnswerCount().toDouble() / items[position].getTargetAnswerCount() * 100).toString()
            val bigDecimal: BigDecimal = BigDecimal(progressStr).setScale(1, RoundingMode.DOWN)  // 向下截断，保留一位小数的百分比
            // A finished task shows a fixed text in place of the percentage.
            if (items[position].getCurrentAnswerCount() >= items[position].getTargetAnswerCount()) {
                viewHolder.infoView?.text = StringDecoder.decode("")
            } else {
                viewHolder.infoView?.text = bigDecimal.toString() + StringDecoder.decode("")
            }
            viewHolder.countView?.text = StringDecoder.decode("")
        } else {
            viewHolder.infoView?.text = items[position].getCurrentAnswerCount().toString() + "/" + items[position].getTargetAnswerCount()
        }

        viewHolder.statusView?.text = items[position].getWithdraw().toString() + ""

        // A tap is always reported to analytics, whether or not a listener is set.
        viewHolder.btnView?.setOnClickListener {
            if (listener != null) {
                listener?.onTaskClick(items[position])
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // max is set before progress because ProgressBar clamps progress to the current max. This
        // way a recycled row's old max cannot cut off this row's value.
        viewHolder.progressBar?.max = items[position].getTargetAnswerCount()
        viewHolder.progressBar?.progress = items[position].getCurrentAnswerCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = viewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aw, parent, false)
        )
        return holder
    }

    /**
     * Each holder looks up its views once, when it is created. The button id comes from another
     * module's R class, and the other ids come from this module's resources.
     */
    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnView = itemView.findViewById<TextView>(com.xm.ark.kuaishoucore.R.id.tv_btn)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.acw)
        val infoView = itemView.findViewById<TextView>(R.id.aug)
        val badgeView = itemView.findViewById<View>(R.id.awy)
        val countView = itemView.findViewById<TextView>(R.id.asy)
        val statusView = itemView.findViewById<TextView>(R.id.asq)
    }

    fun setListener(listener: OnTaskClickListener) {
        this.listener = listener
    }

    interface OnTaskClickListener {
        fun onTaskClick(taskListBean: AnswerWithdrawBean.TaskListBean)
    }


}
