/*
 * Mirrors AnswerOption1ClickListener for the second answer option, with the same gating, ad
 * hiding, styling and page selection. It differs in storing 2 as the answer and in comparing
 * against option 2's text.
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

class AnswerOption2ClickListener(
    private val videoBean: VideoBean, private val ivAdImg1: Ref.ObjectRef<ImageView>,
    private val ivAdImg2: Ref.ObjectRef<ImageView>, private val tvOption2: Ref.ObjectRef<TextView>, private val rlOption2Bg: Ref.ObjectRef<RelativeLayout>,
    private val holder: VideoPlayerAdapter.VideoHolder) : View.OnClickListener {
    constructor(videoBean: VideoBean, ivAdImg1: ImageView, ivAdImg2: ImageView, tvOption: TextView, rlOptionBg: RelativeLayout,
        holder: VideoPlayerAdapter.VideoHolder) : this(videoBean, objectRef(ivAdImg1), objectRef(ivAdImg2), objectRef(tvOption), objectRef(rlOptionBg), holder)

    override fun onClick(v: View?) {
        VideoPlayerAdapter.VideoHolder.viewType
        // Once isAnswer() is nonzero, a tap skips everything except the analytics call at the end.
        if (videoBean.isAnswer() != 0) {
            //答过

        } else {
            //没答过
            ivAdImg1.element.visibility = View.GONE
            ivAdImg2.element.visibility = View.GONE
            // Records this option's number before the result is known, so the item counts as
            // answered whether or not the pick is right.
            videoBean.setAnswer(2)
            // Correctness is an exact match of the answer against option 2's text. An option
            // reading "B" counts as wrong when the answer is "AB".
            if (videoBean.answer == tvOption2.element.text.toString()) {
                rlOption2Bg.element.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_right_v2)
                tvOption2.element.setTextColor(Color.parseColor("#63F0AD"))
                VideoPlayerEngine.onPageSelected(1)
            } else {
                rlOption2Bg.element.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_refuse_v2)
                // The item's adapter position must be in pageIndex before onPageSelected(2) is
                // called on the wrong-answer path.
                VideoPlayerEngine.pageIndex=(holder.adapterPosition)
                VideoPlayerEngine.onPageSelected(2)
                tvOption2.element.setTextColor(Color.parseColor("#FF3535"))
            }
        }
        // Reached on every tap, so taps on answered items are still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
