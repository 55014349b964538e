/*
 * A single shared manager that hands requests to a CommerceNetController built on the application
 * context. requestConfig passes both Volley listeners straight to requestCommerce. requestPreload
 * asks AdPreLoader to fetch its preload config again.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import com.solvotor.shortvideo.StringDecoder;

public class AdRequestManager {
    private final CommerceNetController requester;

    private static volatile AdRequestManager instance;

    static {
        StringDecoder.decode("");
    }

    private AdRequestManager(Context context) {
        requester = new CommerceNetController(context.getApplicationContext());
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's context is used to build
     * the controller.
     */
    public static AdRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager(context);
                }
            }
        }
        return instance;
    }


    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requester.requestCommerce(listener, errorListener);

    }

    /**
     * 渠道确定后重新拉取预加载配置并预加载
     */
    public void requestPreload(String activityChannel) {
        com.xm.ark.adcore.ad.loader.AdPreLoader.getInstance().requestPreLoadConfig();
    }

}
