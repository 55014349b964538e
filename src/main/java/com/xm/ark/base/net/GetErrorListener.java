/*
 * Forwards a Volley failure for a GETNetRequest to that request's own error listener, after a
 * block guarded by the log switch. The request is captured at construction, but its mErrorListener
 * is read each time an error arrives, so a listener set or cleared on the request later still
 * takes effect.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;
import com.solvotor.shortvideo.StringChecker;

import unnamed.StringHelper;

public final class GetErrorListener implements Response.ErrorListener {
    public final GETNetRequest request;
    public final String tag;

    public GetErrorListener(GETNetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        GETNetRequest netRequest = request;
        // Everything in this block runs only when LogUtils.isLogEnable() returns true; the two
        // null tests keep toString and getMessage from throwing on a request with no data or on a
        // null error.
        if (LogUtils.isLogEnable()) {
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            if (netRequest.mRequestData != null) {
                netRequest.mRequestData.toString();
            }
            StringHelper.concatFour("", "",
                    "", "");
            if (volleyError != null) {
                volleyError.getMessage();
            }
            StringChecker.check("");
            StringChecker.check("");
        }
        // With no listener on the request, the error is dropped silently.
        if (netRequest.mErrorListener != null) {
            netRequest.mErrorListener.onErrorResponse(volleyError);
        }
    }
}
