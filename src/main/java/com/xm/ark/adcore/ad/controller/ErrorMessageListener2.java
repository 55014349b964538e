/*
 * A Volley error listener that passes the VolleyError's message to the wrapped
 * ICommonRequestListener's onFail.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorMessageListener2 implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public ErrorMessageListener2(ICommonRequestListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        // getMessage returns null when the error carries no message, so onFail may receive null.
        listener.onFail(error.getMessage());
    }
}
