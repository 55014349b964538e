/*
 * Provides the home-screen widget: it builds RemoteViews, pushes them to AppWidgetManager, and
 * forwards each lifecycle broadcast to a single static IWidgetUpdateListener. updateWidget is the
 * one render path. onUpdate uses it for each given id, and refreshWidgets uses it for every
 * instance at once via NULL_ID. When a listener is set, it supplies the views; otherwise a layout
 * is looked up in the host package, with the bundled new_app_widget as fallback. Every callback
 * passes 1 as its source argument.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.solvotor.shortvideo.StringDecoder;

/**
 * Implementation of App Widget functionality.
 */
@SuppressWarnings("WeakerAccess")
public class NewAppWidget extends AppWidgetProvider {

    /**
     * 表示直接刷新所有的widget视图
     */
    public static final int NULL_ID = -999;
    public static final String TAG              = NewAppWidget.class.getSimpleName();
    /**
     * Shared static state set through setIWidgetUpdateListener; each method copies it into a local
     * once, so the null check and the call use the same value.
     */
    private static      IWidgetUpdateListener updateListener;

    /**
     * Redraws every placed instance with one call; the null manager makes updateWidget fetch one
     * from the application context.
     */
    static void refreshWidgets(Context context) {
        updateWidget(context, null, NULL_ID);
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        IWidgetUpdateListener listener = updateListener;
        RemoteViews views;
        if (listener != null) {
            views = listener.onWidgetUpdate(context);
        } else {
            StringDecoder.decode("");
            AdCoreConfig.isDebug();

            // 优先使用宿主提供的布局，找不到时使用默认布局
            int aLayout = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), context.getPackageName());
            // getIdentifier returns 0 when no such resource exists, so any positive id means the
            // host layout was found; otherwise the library's own layout is used.
            views = new RemoteViews(context.getPackageName(), (aLayout > 0) ? aLayout : R.layout.new_app_widget);
        }
        StringDecoder.decode("");
        AdCoreConfig.isDebug();
        // NULL_ID is a sentinel rather than a real widget id, so it switches to updating all
        // instances of this provider's component at once.
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, NewAppWidget.class), views);
        }
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        NewAppWidget.updateListener = listener;
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        StringDecoder.decode("");
        // The stored flag is cleared before the listener is notified, so the listener already sees
        // the reset state.
        WidgetSpUtil.getInstance(context).clearFlag();
        IWidgetCallback callback = updateListener;
        if (callback != null) {
            callback.onDisable(context, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
        StringDecoder.decode("");
        // The dismiss mark is written here, before the same store is read for isDismissed a few
        // steps below.
        WidgetSpUtil.getInstance(context).markDismissed();
        StatisticsAgent.getInstance(context).trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        // A shortcut is pinned only when notifications are enabled and the dismiss state holds;
        // the other two branches just separate which of the two conditions failed.
        if (sp.isNotifyEnabled() && sp.isDismissed()) {
            // A failure to add the shortcut is printed and swallowed, so the tracking event and
            // the listener callback still run.
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatisticsAgent.getInstance(context).trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!sp.isNotifyEnabled()){
            // 通过开关关闭
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
        } else if (!sp.isDismissed()){
            // 当日触达过
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
        }
        IWidgetCallback callback = updateListener;
        if (callback != null) {
            callback.onEnable(context, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches to onUpdate, onEnabled and onDisabled, so the
        // listener's onReceive runs after those handlers.
        super.onReceive(context, intent);
        IWidgetCallback callback = updateListener;
        if (callback != null) {
            callback.onReceive(context, intent, 1);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StringDecoder.decode("");
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id gets the same kind of views from updateWidget; with an empty array nothing
            // is drawn, but the listener below is still called.
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        IWidgetCallback callback = updateListener;
        if (callback != null) {
            callback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    /**
     * Adds view construction to the lifecycle callbacks; whatever onWidgetUpdate returns is handed
     * to updateAppWidget as is.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {
        RemoteViews onWidgetUpdate(Context context);
    }
}
