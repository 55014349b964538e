/*
 * Asks the launcher to pin a home-screen widget and reports whether it accepted the request. The
 * provider defaults to NewAppWidget. Devices or launchers that cannot pin get false.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * 请求把小组件添加到桌面
 */
public final class AppWidgetUtils {

    private AppWidgetUtils() {
    }

    public static boolean addAppWidgetShortCuts(Context context) {
        // NewAppWidget is the provider when the caller names none.
        return addAppWidgetShortCuts(context, NewAppWidget.class);
    }

    /**
     * @return 桌面是否接受了添加请求
     */
    public static boolean addAppWidgetShortCuts(Context context, Class<? extends AppWidgetProvider> provider) {
        // Pin requests exist only from Android 8.0 (API 26), so older versions return false
        // without touching the manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        // Null extras and a null callback mean no success broadcast comes back. True means the
        // launcher accepted the request, not that the user finished adding the widget.
        return manager.requestPinAppWidget(new ComponentName(context, provider), null, null);
    }
}
