/*
 * Animator listener that calls the CircleDialogHost's toggleFingerAnim at start and at each
 * repeat, so the finger hint flips once per animation cycle. Cancel and end do nothing.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class AnimationCallbackListener(private val owner: CircleDialogHost) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        this.owner.toggleFingerAnim()
    }

    override fun onAnimationStart(animation: Animator?) {
        this.owner.toggleFingerAnim()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
