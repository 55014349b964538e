/*
 * Passes a Volley error for a NetRequest on to the request's mErrorListener. Unlike the GET and
 * security variants, its preparatory steps run on every call, with no check of the log switch.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringChecker;

public final class NetRequestErrorListener implements Response.ErrorListener {
    public final NetRequest request;
    public final String tag;

    public NetRequestErrorListener(NetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        NetRequest netRequest = request;
        StringChecker.check("");
        StringChecker.check("");
        StringChecker.check("");
        StringChecker.check("");
        StringChecker.check("");
        // Both null tests guard the toString and getMessage calls, so a request without data or a
        // null error does not throw before forwarding.
        if (netRequest.mRequestData != null) {
            netRequest.mRequestData.toString();
        }
        StringChecker.check("");
        StringChecker.check("");
        if (volleyError != null) {
            volleyError.getMessage();
        }
        StringChecker.check("");
        if (netRequest.mErrorListener != null) {
            netRequest.mErrorListener.onErrorResponse(volleyError);
        }
    }
}
