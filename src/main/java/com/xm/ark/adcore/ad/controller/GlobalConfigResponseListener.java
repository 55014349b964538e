/*
 * A Volley success listener that maps the JSON response to a GlobalConfigBean with fastjson and
 * delivers it to an ICommonRequestListener.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class GlobalConfigResponseListener implements Response.Listener<JSONObject> {

    public final ICommonRequestListener listener;

    public GlobalConfigResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The response is turned back into a string for fastjson, and the parsed bean goes to
        // onSuccess without a null check.
        GlobalConfigBean parsed = JSON.parseObject(response.toString(), GlobalConfigBean.class);
        listener.onSuccess(parsed);
    }
}
