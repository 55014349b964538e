/*
 * Shows a list of two-option quiz items, placing each item's right and wrong answer in a random
 * order and marking the chosen option according to the item's isRightType. Items enter through
 * addConfigs, which appends to the public configs list and rebinds every row. The state is
 * isRightType on each item: 0 means unanswered, and a click sets it through markRight to 1 or
 * through markWrong to 2. After that, clicks on that row only report tracking. Each first answer
 * is passed to the registered AnswerListener with its position and result.
 */
package com.solvotor.shortvideo.module.fake.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.fake.bean.FakeAnswerBean
import com.solvotor.shortvideo.module.video.dialog.ToastHelper

import java.util.ArrayList
import java.util.Random

class FakeAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are typed nullable, but every read uses !!, so a null entry throws when its row is
     * bound or clicked.
     */
    val configs = ArrayList<FakeAnswerBean.FakeAnswerConfigsBean?>()
    internal var answerListener: AnswerListener? = null

    interface AnswerListener {
        /**
         * rightType is 1 for a right answer and 2 for a wrong one; index is the item's adapter
         * position.
         */
        fun onAnswerChanged(index: Int, rightType: Int)
    }

    fun setAnswerListener(answerListener: AnswerListener) {
        this.answerListener = answerListener
    }

    /**
     * Caches the row's views once per inflated row so binding does no lookups.
     */
    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topicText: TextView = itemView.findViewById(R.id.arn)
        val indexText: TextView = itemView.findViewById(R.id.aro)
        val hintText: TextView = itemView.findViewById(R.id.art)
        val option1Text: TextView = itemView.findViewById(R.id.arl)
        val option2Text: TextView = itemView.findViewById(R.id.arm)
        val option1Icon: ImageView = itemView.findViewById(R.id.q9)
        val option2Icon: ImageView = itemView.findViewById(R.id.q_)
        val option1Container: LinearLayout = itemView.findViewById(R.id.a8i)
        val option2Container: LinearLayout = itemView.findViewById(R.id.a8j)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(group.context).inflate(R.layout.au, group, false)
        return viewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as viewHolder
        // A new order is chosen only when the first option shows neither of this item's answers,
        // as on a new or recycled row. When the same item is rebound, its earlier order is kept,
        // so the marks drawn below land on the option the user saw. Only the first option's text
        // is compared.
        if (holder.option1Text.text != configs[i]!!.rightAnswer &&
            holder.option1Text.text != configs[i]!!.wrongAnswer
        ) {
            // nextInt(2) gives 0 or 1, so each order has an even chance.
            if (Random().nextInt(2) == 1) {
                holder.option1Text.text = configs[i]!!.rightAnswer
                holder.option2Text.text = configs[i]!!.wrongAnswer
            } else {
                holder.option1Text.text = configs[i]!!.wrongAnswer
                holder.option2Text.text = configs[i]!!.rightAnswer
            }
        }
        holder.topicText.text = configs[i]!!.topic
        if (configs[i]!!.answerType == StringDecoder.decode("")) {
            // The index text comes from a stored counter, not from position i, so every bound row
            // shows the same value. For x = 4 it reads "第5题". From 100 up, the raw x is shown with
            // no +1, so x = 120 gives "120".
            val x = MmkvStore.getInt(StringDecoder.decode(""), 0)
            val y = MmkvStore.getInt(StringDecoder.decode(""), 0)
            holder.hintText.text = StringDecoder.decode("") + y
            if (x < 100) {
                holder.indexText.text = "第" + (x + 1) + "题"
            } else {
                holder.indexText.text = "" + x + ""
            }
        } else {
            val x = MmkvStore.getInt(StringDecoder.decode(""), 0)
            val y = MmkvStore.getInt(StringDecoder.decode(""), 0)
            holder.hintText.text = StringDecoder.decode("") + y
            if (x < 100) {
                holder.indexText.text = "第" + (x + 1) + "题"
            } else {
                holder.indexText.text = "" + x + ""
            }
        }
        // a recycled row still shows its last item's marks: clear both options before marking this item's
        holder.option1Container.setBackgroundResource(R.drawable.oz)
        holder.option2Container.setBackgroundResource(R.drawable.oz)
        holder.option2Icon.visibility = View.GONE
        holder.option1Icon.visibility = View.GONE
        holder.option1Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
        holder.option2Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
        // With two options, state 1 highlights the one showing rightAnswer and state 2 highlights
        // the one showing wrongAnswer. In both cases that is the option the user tapped. State 0
        // leaves the reset look.
        if (configs[i]!!.isRightType == 1) {
            if (holder.option1Text.text == configs[i]!!.rightAnswer) {
                holder.option1Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.option1Container.setBackgroundResource(R.drawable.nq)
                holder.option1Icon.setImageResource(R.mipmap.eu)
                holder.option1Icon.visibility = View.VISIBLE
            } else {
                holder.option2Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.option2Container.setBackgroundResource(R.drawable.nq)
                holder.option2Icon.setImageResource(R.mipmap.eu)
                holder.option2Icon.visibility = View.VISIBLE
            }
        } else if (configs[i]!!.isRightType == 2) {
            if (holder.option1Text.text == configs[i]!!.wrongAnswer) {
                holder.option1Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.option1Icon.setImageResource(R.mipmap.ev)
                holder.option1Container.setBackgroundResource(R.drawable.o3)
                holder.option1Icon.visibility = View.VISIBLE
            } else {
                holder.option2Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.option2Icon.setImageResource(R.mipmap.ev)
                holder.option2Container.setBackgroundResource(R.drawable.o3)
                holder.option2Icon.visibility = View.VISIBLE
            }
        } else {
            holder.option1Container.setBackgroundResource(R.drawable.oz)
            holder.option2Container.setBackgroundResource(R.drawable.oz)
            holder.option2Icon.visibility = View.GONE
            holder.option1Icon.visibility = View.GONE
            holder.option1Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.option2Text.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        // The listener captures position i from this bind. A row rebound for another item gets a
        // new listener, so a click always refers to the item last bound here.
        holder.option1Container.setOnClickListener {
            if (configs[i]!!.isRightType != 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // The answer is judged by the text this option currently shows, so it follows the
            // random order chosen above.
            if (holder.option1Text.text == configs[i]!!.rightAnswer) {
                markRight(i)
            } else {
                markWrong(i)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.option2Container.setOnClickListener {
            if (configs[i]!!.isRightType != 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            if (holder.option2Text.text == configs[i]!!.rightAnswer) {
                markRight(i)
            } else {
                markWrong(i)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Every row gets the same shared listener instance on its index text.
        holder.indexText.setOnClickListener(AnswerClickListener.INSTANCE)
    }

    /**
     * Sets the item's state before notifying the listener, so a listener that refreshes the row
     * sees state 1 when it rebinds. Neither mark method notifies the adapter itself, so the new
     * marks appear only when the row is next bound.
     */
    private fun markRight(i:Int) {
        configs[i]!!.isRightType = 1
        ToastHelper.showCenterToast(StringDecoder.decode(""))
        if (configs[i]!!.answerType == StringDecoder.decode("")) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
        answerListener?.onAnswerChanged(i, 1)
    }

    private fun markWrong(i:Int) {
        // State 2 makes later clicks on this row return early, so an item can be answered only
        // once.
        configs[i]!!.isRightType = 2
        ToastHelper.showCenterToast(StringDecoder.decode(""))
        answerListener?.onAnswerChanged(i, 2)
    }

    override fun getItemCount(): Int = configs.size

    /**
     * Appends without clearing, so passing the same list twice shows each item twice.
     * notifyDataSetChanged rebinds all rows.
     */
    fun addConfigs(list: List<FakeAnswerBean.FakeAnswerConfigsBean>) {
        for (config in list) {
            configs.add(config)
        }
        notifyDataSetChanged()
    }

}
