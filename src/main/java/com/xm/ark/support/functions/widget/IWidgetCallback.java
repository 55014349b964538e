/*
 * Lifecycle hooks a host implements to follow its app widgets. Each call carries a from code
 * naming the provider that sent it, and EmptyWidget always passes 2.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面小组件的生命周期回调
 * from: 1 来自 NewAppWidget，2 来自 EmptyWidget
 */
public interface IWidgetCallback {

    void onDisable(Context context, int from);

    void onEnable(Context context, int from);

    void onReceive(Context context, Intent intent, int from);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int from);
}
