/*
 * A network controller on BaseNetController for xmsensors events. reportEvent hands a named event
 * to XmsensorsClient to track. postToXmsensors wraps an events payload under a single JSON field
 * and posts it with the inherited request builder.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.XmsensorsClient;

public class XmsensorsNetController extends BaseNetController {

    private final String endpointKey = StringDecoder.decode("");

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected XmsensorsNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }


    public void reportEvent(String eventName, JSONObject eventJson) {
        XmsensorsClient.getInstance(mContext).track(eventName, eventJson);
    }

    /**
     * 向 xmsensors 提交事件
     *
     * @param eventArray      事件数据
     * @param success         成功回调
     * @param error           失败回调
     */
    protected void postToXmsensors(JSONObject eventArray,
            Response.Listener<JSONObject> success
            , Response.ErrorListener error) {
        //提交xmsensors地址
        String url = getHostXmsensors(StringDecoder.decode(""));
        // A JSONException can only come from the put. In that case the request is never sent and
        // neither the success nor the error callback is called.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), eventArray);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
