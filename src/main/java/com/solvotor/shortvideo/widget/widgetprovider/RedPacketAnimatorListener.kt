/*
 * Animation-end listener that strips the finished animator's listeners, then schedules one widget
 * refresh after a delay. The pending runnable is shared through RedPacketDouble1x1.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * 红包组件动画播完后，隔一段时间再播一轮
 */
class RedPacketAnimatorListener(private val context: Context) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Removing the listeners first stops this listener from firing again if the same animator
        // restarts.
        animation.removeAllListeners()
        (animation as? android.animation.ValueAnimator)?.removeAllUpdateListeners()
        val handler = Handler(Looper.getMainLooper())
        // Cancels any refresh still pending, so two quick ends schedule one refresh, not two.
        RedPacketDouble1x1.pendingRunnable?.let { handler.removeCallbacks(it) }
        // Uses applicationContext so the delayed runnable does not hold a shorter-lived context.
        val runnable = Runnable { RedPacketDouble1x1.updateWidget(context.applicationContext) }
        RedPacketDouble1x1.pendingRunnable = runnable
        handler.postDelayed(runnable, REPLAY_DELAY)
    }

    companion object {
        /**
         * Milliseconds: the replay refresh runs 5 seconds after the animation ends.
         */
        private const val REPLAY_DELAY = 5000L
    }
}
