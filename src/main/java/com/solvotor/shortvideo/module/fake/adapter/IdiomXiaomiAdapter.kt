/*
 * Lists quiz topics numbered by position and shows an item's rightAnswer in an AnswerResultDialog
 * when that row's answer text is tapped. Only one dialog is held at a time. While it exists, a tap
 * reshows it instead of building a new one, and dismissing it clears the field so the next tap
 * builds a fresh dialog.
 */
package com.solvotor.shortvideo.module.fake.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.module.fake.AnswerResultDialog
import com.solvotor.shortvideo.module.fake.bean.FakeAnswerBean

import java.util.ArrayList

class IdiomXiaomiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val configs = ArrayList<FakeAnswerBean.FakeAnswerConfigsBean?>()
    private var dialog: AnswerResultDialog? = null

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topicText: TextView = itemView.findViewById(R.id.auj)
        val indexText: TextView = itemView.findViewById(R.id.auk)
        val answerText: TextView = itemView.findViewById(R.id.as3)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(group.context).inflate(R.layout.ax, group, false)
        return viewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as viewHolder
        holder.topicText.text = configs[i]!!.topic
        // Numbering is from the position, so position 0 reads "第1题".
        holder.indexText.text = "第" + (i + 1) + "题"
        holder.answerText.setOnClickListener {
            onItemClick(holder, i, it)
        }
    }

    private fun onItemClick(holder: viewHolder, index: Int, view: View) {
        val context = holder.itemView.context
        val answer = configs[index]!!.rightAnswer

        // The dialog is built from the tapped item's answer only when none is held. A tap on
        // another row before dismissal reshows the dialog holding the earlier answer.
        if (dialog == null) {
            dialog = AnswerResultDialog(context, answer)
            dialog!!.setOnDismissListener {
                // Clearing the field here lets the next tap build a dialog for the tapped item.
                dialog = null
            }
        }
        dialog?.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getItemCount(): Int = configs.size

    /**
     * Appends to the existing items and rebinds every row, so repeated calls grow the list.
     */
    fun addConfigs(list: List<FakeAnswerBean.FakeAnswerConfigsBean>) {
        for (config in list) {
            configs.add(config)
        }
        notifyDataSetChanged()
    }
}
