/*
 * Parses the whole JSON response into an UploadConfig with fastjson and passes it to onSuccess;
 * there is no failure branch, so a parse exception propagates out of onResponse.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.UploadConfig;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class ConfigResponseListener implements Response.Listener {
    public final ICommonRequestListener listener;

    public ConfigResponseListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override
    public final void onResponse(Object response) {
        this.listener.onSuccess(JSON.parseObject(((JSONObject) response).toString(), UploadConfig.class));
    }
}
