package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

class AnimationCallbackListener(private val owner: CircleDialogHost) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        CircleDialogHost.onAnimationCycle(this.owner)
    }

    override fun onAnimationStart(animation: Animator?) {
        CircleDialogHost.onAnimationCycle(this.owner)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }
}
