/*
 * Adapter for a vertical list of video pages that binds each VideoBean to the VideoPlayerView
 * inside item_player_view and draws an optional two-option question under it. The three flags live
 * in the companion object, so every adapter instance shares them. replaceVideos sets listReset,
 * and the next bind of position 0 clears it, resets the engine's playing index and binds that
 * holder. enableAutoPlayFirst arms a one-shot bind of the row at VideoPlayerEngine.pageIndex.
 * Option styling is rebuilt on every bind from isAnswer, answer and options, because holders are
 * recycled between items.
 */
package com.obraren.videostream.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obraren.videostream.R
import com.obraren.videostream.VideoPlayerEngine
import com.obraren.videostream.bean.VideoBean

class VideoPlayerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // flags shared by all adapters: answer display, auto playing an item and list reset
    companion object {
        /**
         * Only affects items whose isAnswer is 0: the check icon beside the option equal to answer
         * is shown.
         */
        var showAnswer = false

        /**
         * One-shot flag, cleared by the first bind whose position equals
         * VideoPlayerEngine.pageIndex.
         */
        var autoPlayFirst = false

        /**
         * Raised by replaceVideos and consumed by the next bind of position 0.
         */
        var listReset = false
    }

    /**
     * Writes the shared companion flag, so every adapter sees it; rows already on screen change
     * only when they are rebound.
     */
    fun setShowAnswer(showAnswer: Boolean) {
        Companion.showAnswer = showAnswer
    }

    /**
     * Takes effect on a later bind; if the row at pageIndex is already bound and never rebinds,
     * nothing is played.
     */
    fun enableAutoPlayFirst() {
        autoPlayFirst = true
    }

    private val videoBeans: MutableList<VideoBean> = ArrayList()
    override fun getItemCount(): Int = videoBeans.size

    /**
     * notifyDataSetChanged rebinds the visible rows, so position 0 is bound again and sees
     * listReset.
     */
    fun replaceVideos(videos: List<VideoBean>) {
        listReset = true
        videoBeans.clear()
        videoBeans.addAll(videos)
        notifyDataSetChanged()
    }

    /**
     * With 10 items and 5 appended, this notifies an insert at 10 with count 5, i.e. positions 10
     * to 14, without rebinding existing rows.
     */
    fun appendVideos(videos: List<VideoBean>) {
        val viewCount = videoBeans.size
        videoBeans.addAll(videos)
        notifyItemRangeInserted(viewCount, videos.size)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getVideoBean(position: Int): VideoBean {
            return videoBeans[position]
    }

    /**
     * Single view type: every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VideoHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_player_view, parent, false)
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates VideoHolder.
            val videoHolder = holder as VideoHolder
            // get the video item
            val videoBean = videoBeans[position]
            // bind the video item to the player view
            videoHolder.itemView.findViewById<VideoPlayerView>(R.id.video_player_view).videoBean = videoBean
            videoHolder.itemView.findViewById<VideoPlayerView>(R.id.video_player_view).player

            val llAnswer = videoHolder.itemView.findViewById<LinearLayout>(R.id.ll_answer)
            val tvOption1 = videoHolder.itemView.findViewById<TextView>(R.id.tv_option_1)
            val rlOption1 = videoHolder.itemView.findViewById<RelativeLayout>(R.id.rl_option_1)
            val tvOption2 = videoHolder.itemView.findViewById<TextView>(R.id.tv_option_2)
            val rlOption2 = videoHolder.itemView.findViewById<RelativeLayout>(R.id.rl_option_2)
            val tvTitle = videoHolder.itemView.findViewById<TextView>(R.id.tv_title)
            val ivAdImg1 = videoHolder.itemView.findViewById<ImageView>(R.id.iv_ad_img_1)
            val ivAdImg2 = videoHolder.itemView.findViewById<ImageView>(R.id.iv_ad_img_2)

            // Both check icons are hidden first because a recycled view keeps the visibility left
            // by its previous item.
            ivAdImg1.visibility = View.GONE
            ivAdImg2.visibility = View.GONE

            //重新设置列表时，重置当前页码playingIndex
            if (position == 0 && listReset) {
                // Cleared before the engine calls so later binds of position 0 do not reset the
                // index again.
                listReset = false
                VideoPlayerEngine.resetPlayingIndex()
                VideoPlayerEngine.bindItem(position, videoHolder)
            }
            // check and play the item at the page index if required
            if ((autoPlayFirst) && (position == VideoPlayerEngine.pageIndex)) {
                // remove the flag so the item is played only once
                autoPlayFirst = false
                // After binding, pageIndex becomes -1, which no adapter position equals, so no
                // other row matches.
                VideoPlayerEngine.playingIndex = VideoPlayerEngine.pageIndex
                VideoPlayerEngine.bindItem(VideoPlayerEngine.pageIndex, videoHolder)
                VideoPlayerEngine.pageIndex = -1;
            }

            if (videoBean.isQuestionEnable) {
                llAnswer.visibility = View.VISIBLE
                tvTitle.text = videoBean.question
                val optionsStr = videoBean.options
                // Splits on either separator: "A,B;C" gives [A, B, C] and only the first two are
                // shown. With fewer than two parts the option texts are left unchanged.
                val options: List<String> =
                    optionsStr.split(",", ";")
                if (options.size >= 2) {
                    tvOption1.text = options[0]
                    tvOption2.text = options[1]
                }
                // Neutral shape and white text first, so a recycled row drops the right or wrong
                // styling of its previous item.
                rlOption1.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_cc00353c_crn10)
                rlOption2.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_cc00353c_crn10)
                tvOption1.setTextColor(Color.parseColor("#ffffff"))
                tvOption2.setTextColor(Color.parseColor("#ffffff"))
            // 显示正确答案
            if (showAnswer && videoBean.isAnswer == 0) {
                // split always returns at least one element, so options[0] exists; getOrNull(1)
                // yields null with one part, which leaves both icons hidden.
                if (videoBean.answer == options[0]) {
                    ivAdImg1.visibility = View.VISIBLE
                } else if (videoBean.answer == options.getOrNull(1)) {
                    ivAdImg2.visibility = View.VISIBLE
                }
            }
            // Repaints the same neutral styling as above for isAnswer 0.
            if (videoBean.isAnswer == 0) {
                rlOption1.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_cc00353c_crn10)
                rlOption2.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_cc00353c_crn10)
                tvOption1.setTextColor(Color.parseColor("#ffffff"))
                tvOption2.setTextColor(Color.parseColor("#ffffff"))
            }
            // isAnswer 1 styles only option 1: right drawable with green text when answer equals
            // its shown text, refuse drawable with red text otherwise. Option 2 keeps the neutral
            // look.
            if (videoBean.isAnswer == 1) {
                if (videoBean.answer == tvOption1.text.toString()) {
                    rlOption1.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_right_v2)
                    tvOption1.setTextColor(Color.parseColor("#63F0AD"))
                } else {
                    rlOption1.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_refuse_v2)
                    tvOption1.setTextColor(Color.parseColor("#FF3535"))
                }
            }

            // Mirrors the isAnswer 1 case for option 2, leaving option 1 neutral.
            if (videoBean.isAnswer == 2) {
                if (videoBean.answer == tvOption2.text.toString()) {
                    rlOption2.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_right_v2)
                    tvOption2.setTextColor(Color.parseColor("#63F0AD"))
                } else {
                    rlOption2.background =
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_option_refuse_v2)
                    tvOption2.setTextColor(Color.parseColor("#FF3535"))
                }
            }
            // Listeners are replaced on every bind so a recycled row's clicks refer to the current
            // item and views.
            rlOption1.setOnClickListener(
                AnswerOption1ClickListener(
                    videoBean,
                    ivAdImg1,
                    ivAdImg2,
                    tvOption1,
                    rlOption1,
                    holder
                )
            )
            rlOption2.setOnClickListener(
                AnswerOption2ClickListener(
                    videoBean,
                    ivAdImg1,
                    ivAdImg2,
                    tvOption2,
                    rlOption2,
                    holder
                )
            )
        } else {
            // Only the answer block is hidden; its inner views keep whatever state they had.
            llAnswer.visibility = View.GONE
        }
    }

    /**
     * Holds only itemView; onBindViewHolder looks the child views up with findViewById on each
     * bind.
     */
    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            // just one view type for a page
            const val viewType = 0
        }
    }

}
