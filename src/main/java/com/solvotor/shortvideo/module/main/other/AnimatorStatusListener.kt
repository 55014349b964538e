/*
 * Animator listener that flips the ClickDialogHost finger animation through the static
 * toggleFingerAnimation helper at start and at each repeat. Cancel and end leave that state
 * untouched.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class AnimatorStatusListener(private val owner: ClickDialogHost) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        ClickDialogHost.toggleFingerAnimation(this.owner)
    }

    override fun onAnimationStart(animation: Animator?) {
        ClickDialogHost.toggleFingerAnimation(this.owner)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
