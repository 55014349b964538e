/*
 * Activity lifecycle callbacks that, once registered, send one page-view event through
 * SensorsTracker each time an Activity resumes, carrying the Activity's full class name. All other
 * callbacks do nothing.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面浏览打点: 每个页面恢复时记一次
 */
public class SensorsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        JSONObject properties = new JSONObject();
        // put throws JSONException only for a null key; if it does, the event is still sent, only
        // without this property.
        try {
            properties.put(StringDecoder.decode(""), activity.getClass().getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // SensorsTracker drops the event while it is inactive.
        SensorsTracker.getInstance().track(StringDecoder.decode(""), properties);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
