/*
 * Delivers a successful response with code 0 to the Volley listener when run, after logging it
 * through OkhttpNetRequest.printSuccess.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringDecoder;

import okhttp3.Call;

import org.json.JSONObject;

public final class SuccessRunnable implements Runnable {
    public final Call call;
    public final String requestHeader;
    public final JSONObject dataObject;
    public final JSONObject responseJson;
    public final Response.Listener listener;

    @Override
    public final void run() {
        Call call = this.call;
        String requestHeader = this.requestHeader;
        JSONObject dataObject = this.dataObject;
        JSONObject responseJson = this.responseJson;
        Response.Listener listener = this.listener;
        OkhttpNetRequest.printSuccess(call, requestHeader, dataObject, responseJson);
        // Only one nested object of the response is passed on. optJSONObject returns null when
        // that field is missing or is not a JSON object, so the listener has to handle null.
        listener.onResponse(responseJson.optJSONObject(StringDecoder.decode("")));
    }

    public SuccessRunnable(Call call, String requestHeader, JSONObject dataObject, JSONObject responseJson, Response.Listener listener) {
        this.call = call;
        this.requestHeader = requestHeader;
        this.dataObject = dataObject;
        this.responseJson = responseJson;
        this.listener = listener;
    }
}
