/*
 * Runnable that copies a ValueAnimator's current value into the ProgressDialogHost's pb_progress
 * bar. ThreadPostAnimatorListener queues it on the main thread.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder

class ProgressBarRunnable(val dialog: ProgressDialogHost, val animator: ValueAnimator) : Runnable {
    override fun run() {
        val bar = this.dialog.findViewById<ProgressBar>(R.id.pb_progress)
        val progressValue = this.animator.animatedValue ?: throw NullPointerException(StringDecoder.decode(""))
        // The animator must produce Int values; a Float value throws ClassCastException here.
        bar.progress = progressValue as Int
    }
}
