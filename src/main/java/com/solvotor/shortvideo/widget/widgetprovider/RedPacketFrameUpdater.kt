/*
 * Update listener that maps an animator's int value to a frame image in
 * RedPacketDouble1x1.repacketIds and pushes it to every placed instance of that widget.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.animation.ValueAnimator
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.solvotor.shortvideo.widget.R

/**
 * 红包组件逐帧动画：按动画值换图并刷新组件
 */
class RedPacketFrameUpdater(private val views: RemoteViews, private val context: Context) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * -1 never matches a valid index, so the first in-range frame always draws.
     */
    private var lastFrame = -1

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, for example from ValueAnimator.ofInt, or this cast
        // throws.
        val frame = animation.animatedValue as Int
        // Skips repeated values and out-of-range indices: the values 0, 0, 1, 9 with five frames
        // draw frames 0 and 1 only.
        if (frame == lastFrame || frame !in RedPacketDouble1x1.repacketIds.indices) {
            return
        }
        lastFrame = frame
        views.setImageViewResource(R.id.iv_img, RedPacketDouble1x1.repacketIds[frame])
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, RedPacketDouble1x1::class.java), views)
    }
}
