/*
 * Volley success callback that parses the reply into a WheelGetReward with fastjson and reports
 * the bean, or an error, to a common request listener.
 */
package com.xm.ark.support.functions.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.wheel.data.WheelGetReward;

import org.json.JSONObject;

public final class RewardResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener listener;

    public RewardResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The reply is converted to a JSON string because fastjson builds the bean from text, not
        // from an org.json object.
        WheelGetReward bean = JSON.parseObject(response.toString(), WheelGetReward.class);
        // A null bean becomes an error with a null message; any non-null bean is reported as
        // success.
        if (bean == null) {
            NetRequestNotify.error(this.listener, null);
        } else {
            NetRequestNotify.success(this.listener, bean);
        }
    }
}
