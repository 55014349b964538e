/*
 * Animator listener that calls LotteryDialog.onAnimationCycle with its host at start and at each
 * repeat, so the per-cycle work runs once per loop. Cancel and end are ignored.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class DialogAnimatorListener(private val host: LotteryDialog) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        LotteryDialog.onAnimationCycle(this.host)
    }

    override fun onAnimationStart(animation: Animator?) {
        LotteryDialog.onAnimationCycle(this.host)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
