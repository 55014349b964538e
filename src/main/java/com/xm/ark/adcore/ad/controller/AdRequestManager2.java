/*
 * A process-wide singleton that forwards event reports and a preload request to one
 * ReportNetController. It announces the preload request's progress as StatusEvent posts on the
 * default EventBus. getInstance must be called first; the controller is built once, from the
 * Context given on that first call.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatusEvent;

public class AdRequestManager2 {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static AdRequestManager2 instance;

    private ReportNetController adRequestor;
    public static final String LOOKUP_KEY = StringDecoder.decode("");

    private AdRequestManager2(Context context) {
        context.getApplicationContext();
        adRequestor = new ReportNetController(context);
    }

    /**
     * Only the first call's context is used; once the instance exists, later contexts are ignored.
     */
    public static AdRequestManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRequestManager2.class) {
                if (instance == null) {
                    instance = new AdRequestManager2(context);
                }
            }
        }
        return instance;
    }


    public void report(String eventKey, JSONObject json) {
        adRequestor.reportEvent(eventKey, json);
    }

    /**
     * Posts StatusEvent(1) before sending, then StatusEvent(2) from the Volley success listener or
     * StatusEvent(3) from the error listener.
     */
    public void requestPreload(String process) {
        // 抛出开始请求事件
        EventBus.getDefault().post(new StatusEvent(1));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), process);

            adRequestor.postData(data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject apiResponse) {
                    //抛出结束请求事件
                    EventBus.getDefault().post(new StatusEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //抛出请求失败事件
                    EventBus.getDefault().post(new StatusEvent(3));

                }
            });
        } catch (JSONException e) {
            // If building the body fails, nothing is sent, so StatusEvent(1) is not followed by a
            // 2 or a 3.
            e.printStackTrace();
        }
    }
}
