/*
 * A Volley error listener that reports failure to an ICommonRequestListener without any error
 * detail.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class NullFailErrorListener implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public NullFailErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        // The VolleyError is dropped and onFail always receives null, so callers cannot tell one
        // failure cause from another.
        listener.onFail(null);
    }
}
