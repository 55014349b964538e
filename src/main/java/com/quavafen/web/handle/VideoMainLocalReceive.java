/*
 * Keeps one static instance of this broadcast receiver registered for two actions taken from
 * StringDecoder, and unregisters the previous instance on each register call before registering a
 * fresh one. When a broadcast arrives, the only work done here is handing it to the analytics
 * SDK's push auto-track helper.
 */
package com.quavafen.web.handle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

public class VideoMainLocalReceive extends BroadcastReceiver {

    /**
     * Shared by every register call, so only the most recently created receiver is tracked for
     * later unregistering.
     */
    private static VideoMainLocalReceive sInstance;
    public static final String ACTION_VIDEO_MAIN = StringDecoder.decode("");

    public static void register(Context context) {
        if (sInstance != null) {
            try {
                context.unregisterReceiver(sInstance);
                // The field is cleared only when unregistering succeeds; if it throws, the
                // exception is swallowed and the field is overwritten below anyway.
                sInstance = null;
            } catch (Exception ignore) {
                // the old receiver may already be gone
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_VIDEO_MAIN);
        intentFilter.addAction(StringDecoder.decode(""));
        sInstance = new VideoMainLocalReceive();
        // The next register call unregisters this instance through whatever context that call is
        // given.
        context.registerReceiver(sInstance, intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    }
}
