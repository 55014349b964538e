/*
 * Copies each animation frame's value from a ValueAnimator into the pb_progress bar of
 * CashPacketV3Dialog, so the bar follows the animation.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import android.widget.ProgressBar
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder

class ProgressAnimatorUpdateListener(
    val dialog: CashPacketV3Dialog
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = dialog.findViewById<ProgressBar>(R.id.pb_progress)
        val animatedValue = animation.animatedValue ?: throw NullPointerException(StringDecoder.decode(""))
        // The cast needs an integer-valued animator such as one from ValueAnimator.ofInt. A Float
        // value would throw ClassCastException here.
        progressBar.progress = animatedValue as Int
    }
}
