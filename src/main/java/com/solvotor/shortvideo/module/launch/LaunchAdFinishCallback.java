/*
 * Runs when the startup view finishes. It parses the activity's payload as JSON to get a jump type
 * and a link, acts on the link according to the type, and then finishes the activity.
 */
package com.solvotor.shortvideo.module.launch;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.application.YourApplication;
import com.solvotor.shortvideo.module.launch.widgets.StartupView;

import org.json.JSONObject;

import unnamed.StringHelper;
import unnamed.WebEventSender;

public final class LaunchAdFinishCallback implements StartupView.FinishCallback {
    public final LaunchAdActivity activity;

    public LaunchAdFinishCallback(LaunchAdActivity launchAdActivity) {
        this.activity = launchAdActivity;
    }

    @Override
    public final void onFinish() {
        // A null or empty payload goes straight to finishing.
        if (this.activity.payload != null && !this.activity.payload.equals("")) {
            String payload = this.activity.payload;
            String link = "";
            // Stays -1 if parsing fails, so neither branch below runs.
            int jumpType = -1;
            try {
                JSONObject jsonObject = new JSONObject(payload);
                jumpType = jsonObject.getInt(StringDecoder.decode(""));
                link = jsonObject.optString(StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 0 opens a web page, 1 routes the link through ARouter
            if (jumpType == 0) {
                try {
                    // The link is itself JSON: one of its fields holds a nested JSON string, and a
                    // field of that string gives the URL for the web event sender. If the field is
                    // missing, opt returns null, and the resulting exception is caught below.
                    String data = new JSONObject(link).opt(StringDecoder.decode("")).toString();
                    String url = new JSONObject(data).optString(StringDecoder.decode(""));
                    WebEventSender.sendEventWithInterface(YourApplication.requireInstance(), url, true, false, "", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jumpType == 1) {
                ARouter.getInstance().build(Uri.parse(StringHelper.appendDecodedString("", StringHelper.newBuilderFrom(link)))).navigation();
            }
        }
        this.activity.finish();
    }
}
