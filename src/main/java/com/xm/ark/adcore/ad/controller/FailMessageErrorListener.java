/*
 * A Volley error listener that behaves like ErrorMessageListener2: the error's message, possibly
 * null, is passed to onFail.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class FailMessageErrorListener implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public FailMessageErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
