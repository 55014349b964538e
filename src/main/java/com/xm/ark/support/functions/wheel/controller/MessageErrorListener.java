/*
 * Volley error callback that passes the error's message to a common request listener through
 * NetRequestNotify.error.
 */
package com.xm.ark.support.functions.wheel.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class MessageErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public MessageErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // getMessage can be null when the error carries no detail, and that null is forwarded
        // unchanged.
        NetRequestNotify.error(this.listener, error.getMessage());
    }
}
