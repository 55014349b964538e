/*
 * On each animation frame, posts a ProgressBarRunnable to the main thread. The runnable reads
 * animatedValue when it runs, not when it is posted.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import com.obraren.tool.utils.ThreadUtils2

class ThreadPostAnimatorListener(val animatorHost: ProgressDialogHost) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        ThreadUtils2.runOnMainThread(ProgressBarRunnable(this.animatorHost, animation))
    }
}
