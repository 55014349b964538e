/*
 * Reports a response that arrived without a body. OkhttpNetRequest.request builds a
 * NullPointerException and a ParseError wrapping it. When run, this runnable logs the first
 * through OkhttpNetRequest.printError and passes the second to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.Call;

import org.json.JSONObject;

public final class NullResponseRunnable implements Runnable {
    public final Call call;
    public final String requestHeader;
    public final JSONObject dataObject;
    public final NullPointerException exception;
    public final Response.ErrorListener errorListener;
    public final VolleyError volleyError;

    @Override
    public final void run() {
        Call call = this.call;
        String requestHeader = this.requestHeader;
        JSONObject dataObject = this.dataObject;
        NullPointerException exception = this.exception;
        Response.ErrorListener errorListener = this.errorListener;
        VolleyError volleyError = this.volleyError;
        OkhttpNetRequest.printError(call, requestHeader, dataObject, exception);
        // The listener receives the ParseError, not the NullPointerException. Both carry the same
        // stack trace because request copies it onto the error.
        errorListener.onErrorResponse(volleyError);
    }

    public NullResponseRunnable(Call call, String requestHeader, JSONObject dataObject, NullPointerException exception, Response.ErrorListener errorListener, VolleyError volleyError) {
        this.call = call;
        this.requestHeader = requestHeader;
        this.dataObject = dataObject;
        this.exception = exception;
        this.errorListener = errorListener;
        this.volleyError = volleyError;
    }
}
