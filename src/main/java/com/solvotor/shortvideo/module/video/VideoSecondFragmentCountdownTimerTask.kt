/*
 * Runs on the Timer's background thread and hands each tick to the main thread, because the tick
 * changes views.
 */
package com.solvotor.shortvideo.module.video

import com.obraren.tool.utils.ThreadUtils2
import java.util.TimerTask

/**周期性刷新UI的任务*/
class VideoSecondFragmentCountdownTimerTask(
    val fragment: VideoSecondFragment,
    val showCoin: Boolean,
    val amount: Float
) : TimerTask() {
    override fun run() {
        ThreadUtils2.runOnMainThread(VideoSecondFragmentCountdownTickRunnable(this))
    }
}
