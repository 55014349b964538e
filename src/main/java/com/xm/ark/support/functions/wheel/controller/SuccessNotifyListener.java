/*
 * Volley success callback that hands the raw JSONObject to a common request listener without
 * parsing it; it is used for the countdown config request.
 */
package com.xm.ark.support.functions.wheel.controller;

import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

import org.json.JSONObject;

public final class SuccessNotifyListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener listener;

    public SuccessNotifyListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // A null response becomes an error with a null message; any non-null object, even an empty
        // one, counts as success.
        if (response == null) {
            NetRequestNotify.error(this.listener, null);
        } else {
            NetRequestNotify.success(this.listener, response);
        }
    }
}
