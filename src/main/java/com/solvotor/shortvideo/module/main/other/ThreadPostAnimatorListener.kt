package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import com.xm.ark.base.utils.thread.ThreadUtils

class ThreadPostAnimatorListener(val animatorHost: ProgressDialogHost) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        ThreadUtils.runInUIThread(ProgressBarRunnable(this.animatorHost, animation))
    }
}
