/*
 * Hands a JSONObject reply for a SecurityNetRequest to the request's mListener, after a block
 * guarded by the log switch. Input must be a JSONObject or null because of the cast on entry; a
 * null reply skips toString in the block but is still passed to the listener.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;
import com.solvotor.shortvideo.StringChecker;

import org.json.JSONObject;

import unnamed.StringHelper;

public final class SecurityResponseListener implements Response.Listener {
    public final SecurityNetRequest request;
    public final String tag;

    public SecurityResponseListener(SecurityNetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        SecurityNetRequest netRequest = this.request;
        // Skipped entirely when LogUtils.isLogEnable() is false, so delivery below does not depend
        // on it.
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
            if (response != null) {
                response.toString();
            }
            StringChecker.check("");
            StringChecker.check("");
        }
        // With no listener on the request, the reply is dropped without any error callback.
        if (netRequest.mListener != null) {
            netRequest.mListener.onResponse(response);
        }
    }
}
