/*
 * Adapts a Volley error to ICommonRequestListener.onFail and passes on only the error's message
 * text, which is null when the VolleyError carries none.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorMessageListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorMessageListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.listener.onFail(volleyError.getMessage());
    }
}
