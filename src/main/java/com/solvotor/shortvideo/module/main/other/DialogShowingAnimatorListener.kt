/*
 * Animator listener that toggles the DialogShowingHost direction at start and at each repeat. It
 * does this only while the dialog is showing, so a dismissed dialog's animator stops flipping it.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class DialogShowingAnimatorListener(private val dialog: DialogShowingHost) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        if (this.dialog.isShowing) {
            DialogShowingHost.toggleDirection(this.dialog)
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        if (this.dialog.isShowing) {
            DialogShowingHost.toggleDirection(this.dialog)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
