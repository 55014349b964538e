/*
 * Handles a tap on the first answer option of a quiz video item. Only the first tap on an
 * unanswered VideoBean does work: it stores the choice, hides both ad images, styles the option as
 * right or wrong and tells VideoPlayerEngine which page to select. Views are held in Ref.ObjectRef
 * wrappers that objectRef builds, and every tap, answered or not, is reported to analytics.
 */
package com.obraren.videostream.view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.videostream.R
import com.obraren.videostream.VideoPlayerEngine
import com.obraren.videostream.bean.VideoBean
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class AnswerOption1ClickListener(
    private val videoBean: VideoBean, private val ivAdImg1: Ref.ObjectRef<ImageView>,
    private val ivAdImg2: Ref.ObjectRef<ImageView>,
    private val tvOption1: Ref.ObjectRef<TextView>, private val rlOption1Bg: Ref.ObjectRef<RelativeLayout>, private val holder: VideoPlayerAdapter.VideoHolder
) : View.OnClickListener {
    /**
     * Lets callers pass plain views, because each one is wrapped with objectRef here; the holder
     * is passed through unwrapped.
     */
    constructor(videoBean: VideoBean, ivAdImg1: ImageView, ivAdImg2: ImageView, tvOption: TextView, rlOptionBg: RelativeLayout,
        holder: VideoPlayerAdapter.VideoHolder) : this(videoBean, objectRef(ivAdImg1), objectRef(ivAdImg2), objectRef(tvOption), objectRef(rlOptionBg), holder)

    override fun onClick(v: View?) {
        VideoPlayerAdapter.VideoHolder.viewType
        // A nonzero isAnswer() means the item was already answered. Then only the analytics call
        // at the end runs, so a second tap cannot change the stored choice or the styling.
        if (videoBean.isAnswer() != 0) {
            //答过
        } else {
            //没答过
            ivAdImg1.element.visibility = View.GONE
            ivAdImg2.element.visibility = View.GONE
            // Stores 1 before the comparison, where the option-2 listener stores 2, so a wrong
            // pick still marks the bean as answered.
            videoBean.setAnswer(1)
            // Uses equality, not a substring match. Only option text equal to the answer
            // string is shown as right.
            if (videoBean.answer == tvOption1.element.text.toString()) {
                Random.nextInt(1000, 20000)
                rlOption1Bg.element.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_right_v2)
                tvOption1.element.setTextColor(Color.parseColor("#63F0AD"))
                // A right answer selects page 1 without touching pageIndex. A wrong answer sets
                // pageIndex first and then selects page 2.
                VideoPlayerEngine.onPageSelected(1)
            } else {
                rlOption1Bg.element.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_refuse_v2)
                // Assigned before onPageSelected(2), so the item's adapter position is already in
                // place when that call runs.
                VideoPlayerEngine.pageIndex=(holder.adapterPosition)
                VideoPlayerEngine.onPageSelected(2)
                tvOption1.element.setTextColor(Color.parseColor("#FF3535"))
            }
        }
        // Sits outside the if, so it runs on every tap, including taps on items already answered.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

/** 把视图包进 Ref，供答题点击监听按引用持有 */
internal fun <T> objectRef(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().also { it.element = value }
