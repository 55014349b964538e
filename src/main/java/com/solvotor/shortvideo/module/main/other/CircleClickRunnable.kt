/*
 * Shows the lottery dialog's click indicator image only when circleValue is exactly -20, and hides
 * it for any other value.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import android.widget.ImageView
import com.solvotor.shortvideo.R

class CircleClickRunnable(
    val circleValue: Float,
    val lotteryDialog: LotteryDialog
):Runnable{
    override fun run() {
        // This is an exact float comparison, so a value such as -19.99 hides the image.
        if (circleValue == -20f) {
            lotteryDialog.findViewById<ImageView>(R.id.iv_circle_click_show).visibility = View.VISIBLE
        } else {
            lotteryDialog.findViewById<ImageView>(R.id.iv_circle_click_show).visibility = View.GONE
        }
    }
}
