/*
 * Singleton that refreshes the 2x2 account widget.
 */
package com.solvotor.shortvideo.widget.receive

import android.content.Context
import com.solvotor.shortvideo.widget.widgetprovider.Account2x2

/**
 * 金币数据变化后刷新账户组件
 */
object WidgetReceive {

    @JvmStatic
    fun refresh(context: Context?) {
        // A null context is ignored, so callers need no null check.
        context?.let { Account2x2.WidgetViews.updateWidget(it) }
    }
}
