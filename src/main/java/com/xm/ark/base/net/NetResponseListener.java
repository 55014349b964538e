/*
 * Delivers a parsed JSONObject reply for a NetRequest to the request's mListener, running its
 * preparatory steps on every call regardless of the log switch. The incoming object must be a
 * JSONObject or null; anything else fails the cast on entry.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.solvotor.shortvideo.StringChecker;

import org.json.JSONObject;

public final class NetResponseListener implements Response.Listener {
    public final NetRequest request;
    public final String tag;

    public NetResponseListener(NetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        NetRequest netRequest = request;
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
        if (response != null) {
            response.toString();
        }
        StringChecker.check("");
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        Response.Listener<JSONObject> listener = netRequest.mListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
