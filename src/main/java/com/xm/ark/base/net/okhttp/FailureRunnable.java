/*
 * Delivers an OkHttp transport failure, the IOException from Callback.onFailure, to a Volley-style
 * error listener. run() logs through OkhttpNetRequest.printError and then reports the failure to
 * the listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public final class FailureRunnable implements Runnable {
    public final Call call;
    public final String requestHeader;
    public final JSONObject dataObject;
    public final IOException exception;
    public final Response.ErrorListener errorListener;

    @Override
    public final void run() {
        Call call = this.call;
        String requestHeader = this.requestHeader;
        JSONObject dataObject = this.dataObject;
        IOException exception = this.exception;
        Response.ErrorListener errorListener = this.errorListener;
        OkhttpNetRequest.printError(call, requestHeader, dataObject, exception);
        // The IOException is not passed on as a cause. Only its message, which may be null, is
        // wrapped in a new VolleyError.
        errorListener.onErrorResponse(new VolleyError(exception.getMessage()));
    }

    public FailureRunnable(Call call, String requestHeader, JSONObject dataObject, IOException exception, Response.ErrorListener errorListener) {
        this.call = call;
        this.requestHeader = requestHeader;
        this.dataObject = dataObject;
        this.exception = exception;
        this.errorListener = errorListener;
    }
}
