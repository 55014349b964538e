/*
 * Toggles the packet dialog's finger hint each time its animation starts and each time it repeats,
 * so the hint alternates across loop cycles. Cancel and end do nothing.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class RestartAnimatorListener(owner: PacketDialog) : Animator.AnimatorListener {
    private val targetView = owner

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
        PacketDialog.toggleFinger(targetView)
    }

    override fun onAnimationStart(animation: Animator?) {
        PacketDialog.toggleFinger(targetView)
    }
}
