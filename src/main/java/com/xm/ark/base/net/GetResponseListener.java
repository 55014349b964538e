/*
 * Receives a successful GETNetRequest reply as a string and hands it to the request's mListener,
 * after a block guarded by the log switch. Volley must deliver a String here, since the cast on
 * entry throws ClassCastException for any other type.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;
import com.solvotor.shortvideo.StringChecker;

public final class GetResponseListener implements Response.Listener {
    public final GETNetRequest request;
    public final String tag;

    public GetResponseListener(GETNetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        GETNetRequest netRequest = this.request;
        // Runs only when logging is enabled; the null test keeps toString off request data that is
        // absent.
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
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
            StringChecker.check("");
        }
        // The body is passed through unchanged; with no listener the reply is discarded.
        if (netRequest.mListener != null) {
            netRequest.mListener.onResponse(body);
        }
    }
}
