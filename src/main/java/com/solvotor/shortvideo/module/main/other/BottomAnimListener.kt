/*
 * Makes the finger animation follow the bottom button's pulse: the start and each repeat of the
 * watched animator call toggleFinger, while end and cancel do nothing.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class BottomAnimListener(private val dialog: ProgressDialogHost) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        dialog.toggleFinger()
    }

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {
        dialog.toggleFinger()
    }
}
