/*
 * Update listener that writes each animated value straight into the LotteryDialog's pb_progress
 * bar, on whatever thread delivers the update.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder

class ProgressUpdateListener(val dialog: LotteryDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = this.dialog.findViewById<ProgressBar>(R.id.pb_progress)
        // A null value throws NullPointerException with a decoded message, and a non-Int value
        // fails the cast below.
        val progressValue = animation.animatedValue ?: throw NullPointerException(StringDecoder.decode(""))
        progressBar.progress = progressValue as Int
    }
}
