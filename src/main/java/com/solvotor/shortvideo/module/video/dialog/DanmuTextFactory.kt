/*
 * ViewSwitcher factory that builds single-line TextViews, centred vertically, using the owning
 * dialog's context.
 */
package com.solvotor.shortvideo.module.video.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher

/** 弹幕滚动条的文字视图 */
class DanmuTextFactory(private val dialog: DailyCashDialog) : ViewSwitcher.ViewFactory {
    /**
     * ViewSwitcher calls this once for each child it holds, so each call must return a new
     * TextView.
     */
    override fun makeView(): View = TextView(dialog.context).apply {
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
    }
}
