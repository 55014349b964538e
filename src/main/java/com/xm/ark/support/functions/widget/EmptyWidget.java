/*
 * App-widget provider that draws the shared widget layout with a clickable background. A tap opens
 * the class name stored by setClickTarget, or the app's launch page when none is stored. The name
 * lives in private SharedPreferences and is read again on each update. Every lifecycle callback is
 * passed to one static IWidgetCallback with source code 2.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

/**
 * 空白小组件：点击打开宿主指定的页面（未指定时打开应用首页）
 */
public class EmptyWidget extends AppWidgetProvider {

    private static final String PREFS_NAME = "scenesdk_empty_widget";
    private static final String KEY_CLICK_TARGET = "click_target";

    /**
     * Static and process-wide, so the last value set wins. It is gone after a process restart, so
     * it must be set again at startup.
     */
    private static IWidgetCallback widgetCallback;

    /**
     * Stores the fully qualified name and needs a non-null target. Placed widgets pick up the
     * change only at their next onUpdate.
     */
    public static void setClickTarget(Context context, Class<?> target) {
        prefs(context).edit().putString(KEY_CLICK_TARGET, target.getName()).apply();
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        widgetCallback = callback;
    }

    /**
     * Uses the application context, so callers may pass any Context.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        // One RemoteViews is built and reused for every id, so all instances share the same click
        // target.
        views.setOnClickPendingIntent(android.R.id.background, clickIntent(context));
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Copied to a local so a concurrent setWidgetCallback(null) between the null check and the
        // call cannot cause a NullPointerException.
        IWidgetCallback callback = widgetCallback;
        if (callback != null) {
            callback.onUpdate(context, appWidgetManager, appWidgetIds, 2);
        }
    }

    private PendingIntent clickIntent(Context context) {
        String target = prefs(context).getString(KEY_CLICK_TARGET, null);
        // A missing or empty stored name falls back to the launch intent.
        if (TextUtils.isEmpty(target)) {
            return WidgetPendingIntentUtil.createLaunchPendingIntent(context, WidgetPendingIntentUtil.IntentType.type1X1);
        }
        return WidgetPendingIntentUtil.createComponentPendingIntent(context, WidgetPendingIntentUtil.IntentType.type1X1, target);
    }

    @Override
    public void onEnabled(Context context) {
        IWidgetCallback callback = widgetCallback;
        if (callback != null) {
            callback.onEnable(context, 2);
        }
    }

    @Override
    public void onDisabled(Context context) {
        IWidgetCallback callback = widgetCallback;
        if (callback != null) {
            callback.onDisable(context, 2);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches update, enable and disable broadcasts to the methods above.
        // For those broadcasts the callback therefore hears both the specific event and this
        // onReceive.
        super.onReceive(context, intent);
        IWidgetCallback callback = widgetCallback;
        if (callback != null) {
            callback.onReceive(context, intent, 2);
        }
    }
}
