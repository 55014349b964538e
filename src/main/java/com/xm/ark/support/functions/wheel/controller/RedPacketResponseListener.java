/*
 * Volley success callback that parses the JSON reply into a WheelGetRedPacketReward with fastjson
 * and reports success or error to a common request listener.
 */
package com.xm.ark.support.functions.wheel.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.wheel.data.WheelGetRedPacketReward;

import org.json.JSONObject;

public final class RedPacketResponseListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener listener;

    public RedPacketResponseListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The org.json object is turned into text and parsed again, because fastjson maps a string
        // onto the bean class.
        WheelGetRedPacketReward bean = JSON.parseObject(response.toString(), WheelGetRedPacketReward.class);
        // A null parse result is reported as an error with no message instead of as success.
        if (bean == null) {
            NetRequestNotify.error(this.listener, null);
        } else {
            NetRequestNotify.success(this.listener, bean);
        }
    }
}
