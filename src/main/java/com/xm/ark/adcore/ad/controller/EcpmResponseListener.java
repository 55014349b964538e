/*
 * A Volley success listener that maps the JSON response to an EcpmResponseBean with fastjson and
 * hands it to an ICommonRequestListener.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.EcpmResponseBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public final class EcpmResponseListener implements Response.Listener<JSONObject> {

    public final ICommonRequestListener listener;

    public EcpmResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The org.json object is turned back into text so fastjson can map it; unlike
        // PreLoadResponseListener, the result is not null-checked before onSuccess.
        EcpmResponseBean parsed = JSON.parseObject(response.toString(), EcpmResponseBean.class);
        listener.onSuccess(parsed);
    }
}
