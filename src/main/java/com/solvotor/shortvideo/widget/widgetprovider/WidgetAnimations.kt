/*
 * Holds a shared update listener that copies the animator's current int value into currentFrame.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.animation.ValueAnimator

/**
 * 组件动画的共用回调
 */
object WidgetAnimations {

    /** 当前播放到的帧下标 */
    @JvmStatic
    var currentFrame = 0
        /**
         * Private setter, so only UPDATE_LISTENER changes the frame index.
         */
        private set

    @JvmField
    val UPDATE_LISTENER = ValueAnimator.AnimatorUpdateListener { animation ->
        currentFrame = animation.animatedValue as Int
    }
}
