/*
 * Gates a widget guide dialog behind a remote config fetch. prepare must run first: it installs
 * the view generator and sets prepareState to 0. It then moves the state straight to 2 (below
 * Android 8.0, or already shown today) or to 1 while WidgetNetController fetches config.
 * onConfigResult stores the fetched flags, sets the state to 2 and runs any queued request on the
 * main thread. checkAndShowGuideConfirmDialog throws on Android 8.0+ if prepare never ran, queues
 * the dialog while the state is not 2, and otherwise calls showGuideDialog, which skips via
 * onSkipShow when a stored condition says so.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class WidgetApi {

    /**
     * -1 until prepare runs, 1 while the config request is pending, 2 once showing may proceed.
     */
    private static int      prepareState = -1;
    /**
     * Holds one deferred dialog request; a second call before the fetch completes replaces the
     * first.
     */
    private static Runnable pendingAction;

    public static void checkAndShowGuideConfirmDialog(final Context context, final FragmentManager fm, final CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, fm, callback, null);
    }

    private static void showGuideDialog(Context context, FragmentManager fm, CheckCallback callback, @Nullable WidgetGuideDialog.Builder builder) {
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        boolean agreed = sp.isAgreed();
        boolean enabled = sp.isNotifyEnabled();
        boolean prompted = sp.isPrompted();
        boolean clicked_today = sp.isClickedToday();
        // Any of four stored states suppresses the dialog; the branches are tested in order, so
        // agreed wins, and each only reports onSkipShow to a non-null callback.
        if (agreed || !enabled || prompted || clicked_today) {
            if (agreed) {
                StringDecoder.decode("");
                AdCoreConfig.isDebug();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (!enabled) {
                StringDecoder.decode("");
                AdCoreConfig.isDebug();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (prompted) {
                StringDecoder.decode("");
                AdCoreConfig.isDebug();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (clicked_today) {
                StringDecoder.decode("");
                AdCoreConfig.isDebug();
                if (callback != null) {
                    callback.onSkipShow();
                }
            }
        } else {
            // The callback doubles as the dialog's dismiss listener, since CheckCallback extends
            // OnDismissListener.
            WidgetGuideDialog.show(fm, builder, callback);
            StatisticsAgent.getInstance(context).trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            // 记录今日触达
            sp.saveShowDay();
        }
    }

    private static void onConfigResult(Context context, boolean success, JSONObject json, VolleyError error) {
        // optBoolean yields false for a missing key, so a reply lacking either field stores false
        // for it.
        if (success) {
            WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
            sp.saveDismissDay();
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            boolean flag = json.optBoolean(StringDecoder.decode(""));
            boolean enabled = json.optBoolean(StringDecoder.decode(""));
            sp.setFlag(flag);
            sp.setEnabled(enabled);
        } else {
            // On failure only the trace is printed; the stored flags keep their previous values.
            error.printStackTrace();
        }
        // The state becomes ready whether or not the fetch succeeded, so a queued dialog still
        // runs against whatever flags are stored.
        prepareState = 2;
        if (pendingAction != null) {
            // Posting to the main thread keeps the dialog work there regardless of which thread
            // delivered the response; the action is cleared after it runs.
            ThreadUtils2.runOnMainThread(() -> {
                pendingAction.run();
                pendingAction = null;
            });
        }
    }

    public static void prepare(Context context, IWidgetViewGenerator viewGenerator) {
        // Resetting to 0 first means any call marks the API as prepared, even one that returns
        // early below.
        prepareState = 0;
        setWidgetViewGenerator(viewGenerator);
        // Below Android 8.0 no config is fetched; checkAndShowGuideConfirmDialog skips on those
        // versions anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            prepareState = 2;
            return;
        }
        boolean shownToday = WidgetSpUtil.getInstance(context).isShownToday();
        if (!shownToday) {
            prepareState = 1;
            //请求配置
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            WidgetNetController netController = new WidgetNetController(context);
            // Both outcomes go through onConfigResult, with null for the argument that does not
            // apply.
            netController.requestConfig(json -> onConfigResult(context, true, json, null), error -> onConfigResult(context, false, null, error));
        } else {
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            prepareState = 2;
        }
    }

    public static void setEmptyWidgetClickTarget(Context context, Class<?> target) {
        // A null target leaves any earlier click target in place.
        if (target != null) {
            EmptyWidget.setClickTarget(context, target);
        }
    }

    public static void setWidgetViewGenerator(IWidgetViewGenerator generator) {
        if (generator != null) {
            // Wraps the generator as NewAppWidget's static listener, forwarding each callback
            // unchanged; EmptyWidget receives the generator directly.
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    return generator.generateWidgetView(context);
                }

                @Override
                public void onDisable(Context context, int from) {
                    generator.onDisable(context, from);
                }

                @Override
                public void onEnable(Context context, int from) {
                    generator.onEnable(context, from);
                }

                @Override
                public void onReceive(Context context, Intent intent, int from) {
                    generator.onReceive(context, intent, from);
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int from) {
                    generator.onUpdate(context, appWidgetManager, appWidgetIds, from);
                }
            });
            EmptyWidget.setWidgetCallback(generator);
        }
    }

    public static void checkAndShowGuideConfirmDialog(final Context context, final FragmentManager fm, final CheckCallback callback, @Nullable final WidgetGuideDialog.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            StringDecoder.decode("");
            AdCoreConfig.isDebug();
            if (callback != null){
                callback.onSkipShow();
            }
            return;
        }
        if (prepareState == -1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // States 0 and 1 defer the dialog until onConfigResult sets 2 and runs it.
        if (prepareState != 2) {
            pendingAction = () -> showGuideDialog(context, fm, callback, builder);
        } else {
            showGuideDialog(context, fm, callback, builder);
        }
    }

    /**
     * onDismiss fires when a shown dialog closes, and onSkipShow is called instead when no dialog
     * is shown.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        void onSkipShow();
    }
}
