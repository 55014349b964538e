/*
 * Builds PendingIntents that open an activity from a widget tap, either a named component or the
 * app's launch activity. Both methods choose the request code from the widget type. They also pass
 * the intent and the resulting PendingIntent to PushAutoTrackHelper hooks placed around
 * PendingIntent.getActivity.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {

    /**
     * Source-retention constants naming the widget types callers pass as the type argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringDecoder.decode("");
        String type1X1 = StringDecoder.decode("");
    }

    /**
     * serviceName is resolved as a class in this context's package and is started as an activity.
     */
    static PendingIntent createComponentPendingIntent(Context context, String type, String serviceName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, serviceName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 按类型区分 requestCode
        int requestCode;
        // Distinct request codes keep the two types' PendingIntents separate; with
        // FLAG_UPDATE_CURRENT, equal intents under one code would share a single PendingIntent and
        // overwrite each other's extras. Any type not matching gets 3.
        if (StringDecoder.decode("").equals(type)) {
            requestCode = 2;
        } else {
            requestCode = 3;
        }
        // The hook runs before creation and its twin after, with the same arguments, so the
        // tracker sees both the intent and the resulting PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    static PendingIntent createLaunchPendingIntent(Context context, String type) {
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // so this relies on one existing.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(StringDecoder.decode(""));

        // 按类型区分 requestCode
        int requestCode;
        // Same mapping as createComponentPendingIntent, so a launch intent and a component intent
        // of one type share a request code but differ in their target.
        if (StringDecoder.decode("").equals(type)) {
            requestCode = 2;
        } else {
            requestCode = 3;
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode,
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
