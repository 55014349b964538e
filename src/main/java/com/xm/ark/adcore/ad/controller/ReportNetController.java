/*
 * Sends reports through the request builder inherited from Host3NetController. reportEvent wraps
 * an event key and its data in one JSON body and hands it to postData, which POSTs any JSON object
 * to one fixed path from StringDecoder.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报接口：事件上报、预加载状态上报
 */
public class ReportNetController extends Host3NetController {

    public ReportNetController(Context context) {
        super(context);
    }

    /**
     * 上报一个事件
     */
    public void reportEvent(String eventKey, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            // If a put throws, the exception is swallowed and the body is still posted with
            // whatever fields were already set.
            body.put(StringDecoder.decode(""), eventKey);
            body.put(StringDecoder.decode(""), data);
        } catch (JSONException ignored) {
        }
        // Both listeners are null, so the outcome of an event report is never observed.
        postData(body, null, null);
    }

    /**
     * 以 POST 方式提交数据
     */
    public void postData(JSONObject data, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFail) {
        requestBuilder()
                .Url(getNewUrl(StringDecoder.decode("")))
                .Json(data)
                .Success(onSuccess)
                .Fail(onFail)
                .Method(Request.Method.POST)
                .build().request();
    }
}
