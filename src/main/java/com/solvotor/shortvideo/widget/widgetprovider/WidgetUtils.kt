/*
 * Helpers that check whether a widget provider has any placed instances and ask the launcher to
 * pin a new one.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build

/**
 * 桌面组件工具：查询是否已添加、请求添加
 */
object WidgetUtils {

    @JvmStatic
    fun hasWidget(context: Context, provider: Class<*>): Boolean {
        // A null manager counts as no widget placed.
        val manager = AppWidgetManager.getInstance(context) ?: return false
        return manager.getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()
    }

    /**
     * 请求系统把组件固定到桌面，系统不支持时返回 false
     */
    @JvmStatic
    fun addWidget(context: Context, provider: Class<*>): Boolean {
        // Pin requests exist only from API 26 (O), so older systems return false at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val manager = AppWidgetManager.getInstance(context) ?: return false
        if (!manager.isRequestPinAppWidgetSupported) {
            return false
        }
        // true means the request was sent, not that the user accepted. No callback is passed, so
        // the outcome is not reported.
        return manager.requestPinAppWidget(ComponentName(context, provider), null, null)
    }
}
