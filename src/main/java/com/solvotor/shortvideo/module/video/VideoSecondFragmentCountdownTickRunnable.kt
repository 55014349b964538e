/*
 * Performs one countdown tick on the main thread. It lowers the fragment's countdownSeconds, and
 * when that reaches zero it cancels and clears the fragment's timer and hides both countdown
 * areas. Otherwise it refreshes the label for whichever countdown is running.
 */
package com.solvotor.shortvideo.module.video

import android.view.View
import com.solvotor.shortvideo.StringDecoder
import java.text.DecimalFormat

class VideoSecondFragmentCountdownTickRunnable(private val task: VideoSecondFragmentCountdownTimerTask) : Runnable {
    override fun run() {
        val frag = task.fragment
        // The decrement comes before the check, so a start value of 3 shows 2 and 1 and then hides
        // on the third tick.
        frag.countdownSeconds--
        if (frag.countdownSeconds <= 0) {
            // 倒计时完毕，停止
            if (frag.countdownTimer != null) {
                frag.countdownTimer!!.cancel()
                frag.countdownTimer = null
            }
            frag.videoBinding.videoContainer.visibility = View.INVISIBLE
            frag.videoBinding.rewardContainer.visibility = View.GONE
            frag.videoBinding.videoTimer.visibility = View.INVISIBLE
            frag.videoBinding.searchNum.visibility = View.INVISIBLE
        } else {
            // showCoin picks the label: the coin countdown also rewrites the amount, while the
            // other countdown updates only its seconds text.
            if (task.showCoin) {
                val df = DecimalFormat(StringDecoder.decode(""))
                frag.videoBinding.vipGoldIcon.setText(StringDecoder.decode("")
                        + df.format((task.amount / 10000.0f).toDouble()) + StringDecoder.decode(""))
                frag.videoBinding.videoTimer.setText(frag.countdownSeconds.toString() + StringDecoder.decode(""))
            } else {
                frag.videoBinding.searchNum.setText(frag.countdownSeconds.toString() + StringDecoder.decode(""))
            }
        }
    }
}
