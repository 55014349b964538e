/*
 * Delivers a business error, meaning the response parsed but its code was not 0. run() logs the
 * request and response through OkhttpNetRequest.printSuccess, since a full response JSON exists.
 * It then passes the server error, already filled with code and message, to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.xm.ark.base.net.QuavafenServerError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ServerErrorRunnable implements Runnable {
    public final Call call;
    public final String requestHeader;
    public final JSONObject dataObject;
    public final JSONObject responseJson;
    public final Response.ErrorListener errorListener;
    public final QuavafenServerError error;

    @Override
    public final void run() {
        Call call = this.call;
        String requestHeader = this.requestHeader;
        JSONObject dataObject = this.dataObject;
        JSONObject responseJson = this.responseJson;
        Response.ErrorListener errorListener = this.errorListener;
        QuavafenServerError error = this.error;
        OkhttpNetRequest.printSuccess(call, requestHeader, dataObject, responseJson);
        // errorListener is used without a null check; request only creates this runnable when the
        // listener is non-null.
        errorListener.onErrorResponse(error);
    }

    public ServerErrorRunnable(Call call, String requestHeader, JSONObject dataObject, JSONObject responseJson, Response.ErrorListener errorListener, QuavafenServerError error) {
        this.call = call;
        this.requestHeader = requestHeader;
        this.dataObject = dataObject;
        this.responseJson = responseJson;
        this.errorListener = errorListener;
        this.error = error;
    }
}
