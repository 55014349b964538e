/*
 * Singleton client for two GET endpoints on the base host. getConfig fetches the float config and
 * caches its coin value. requestReward claims a reward, reports the parsed result and then posts a
 * JindouReminChangeEvent with the remaining value on the default EventBus. Both parse the response
 * JSON into JindouFloatConfig with fastjson. Each sends failures to the caller's listener through
 * its own error listener class, which passes on the Volley error message.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JindouFloatController {

    /**
     * Volatile so that the double-checked locking in getInstance only ever publishes a fully
     * constructed instance.
     */
    private static volatile JindouFloatController sInstance;

    /**
     * Written in the config response callback and read by getCoin; volatile makes the latest write
     * visible to other threads. It stays 0 until the first successful getConfig.
     */
    private volatile int coin;

    private JindouFloatController() {
    }

    public static JindouFloatController getInstance() {
        if (sInstance == null) {
            synchronized (JindouFloatController.class) {
                if (sInstance == null) {
                    sInstance = new JindouFloatController();
                }
            }
        }
        return sInstance;
    }

    public int getCoin() {
        return coin;
    }

    public void getConfig(final ICommonRequestListener<JindouFloatConfig> listener) {
        String url = NetSeverUtils.getBaseHost() + StringDecoder.decode("") + StringDecoder.decode("");

        NetRequest.requestBuilder(AdCoreConfig.getApplication())
                .Url(url)
                .Method(Request.Method.GET)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JindouFloatConfig jinDouConfig = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        // The coin is cached before the listener is notified, so a listener that
                        // calls getCoin sees the new value.
                        coin = jinDouConfig.getCoin();
                        NetRequestNotify.success(listener, jinDouConfig);
                    }
                })
                .Fail(new ConfigFailListener(listener))
                .build()
                .request();
    }


    public void requestReward(final ICommonRequestListener<JindouFloatConfig> listener) {
        String url = NetSeverUtils.getBaseHost() + StringDecoder.decode("") + StringDecoder.decode("");

        NetRequest.requestBuilder(AdCoreConfig.getApplication())
                .Url(url)
                .Method(Request.Method.GET)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JindouFloatConfig jinDouConfig = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        // The listener is notified before the remaining-value event is posted to
                        // EventBus subscribers.
                        NetRequestNotify.success(listener, jinDouConfig);
                        JindouReminChangeEvent changeEvent = new JindouReminChangeEvent(jinDouConfig.getRemain());
                        EventBus.getDefault().post(changeEvent);
                    }
                })
                .Fail(new RewardFailListener(listener))
                .build()
                .request();
    }
}
