/*
 * A Volley success listener that maps the response to a PreLoadBean with fastjson and reports
 * either success or failure to an ICommonRequestListener.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public final class PreLoadResponseListener implements Response.Listener<JSONObject> {

    public final ICommonRequestListener listener;

    public PreLoadResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        PreLoadBean parsed = JSON.parseObject(response.toString(), PreLoadBean.class);
        // A null parse result goes to onFail with a fixed message instead of reaching onSuccess as
        // null.
        if (parsed != null) {
            listener.onSuccess(parsed);
        } else {
            listener.onFail(StringDecoder.decode(""));
        }
    }
}
