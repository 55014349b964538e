/*
 * Turns a Volley JSON response into a list of AdProdID2PosAdIDBean for an ICommonRequestListener,
 * and fails with a null message when the expected array is absent.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProdIdArrayListener implements Response.Listener {
    public final ICommonRequestListener listener;

    public AdProdIdArrayListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        ICommonRequestListener iCommonRequestListener = this.listener;
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(""));
        // optJSONArray yields null both when the field is missing and when it holds something
        // other than an array.
        if (array == null) {
            iCommonRequestListener.onFail((String) null);
        } else {
            // The org.json array is re-serialized so fastjson can bind it to the bean type.
            iCommonRequestListener.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
        }
    }
}
