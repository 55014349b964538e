/*
 * Sends one analytics event through the Sensors Data SDK, with a single property set to the given
 * state string.
 */
package com.solvotor.shortvideo.push;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送相关的埋点上报
 */
public final class PushReporter {

    /** 通知权限未开启 */
    public static final String NOTIFY_OFF = StringDecoder.decode("");

    private PushReporter() {
    }

    public static void report(String state) {
        JSONObject properties = new JSONObject();
        try {
            // If put fails, the stack trace is printed and the event is still tracked, with an
            // empty properties object.
            properties.put(StringDecoder.decode(""), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
    }
}
