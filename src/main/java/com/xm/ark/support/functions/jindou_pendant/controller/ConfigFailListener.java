/*
 * Adapts a Volley error callback for the config request to an ICommonRequestListener by passing
 * the error's message to NetRequestNotify.error.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class ConfigFailListener implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetRequestNotify.error(listener, error.getMessage());
    }

    public ConfigFailListener(ICommonRequestListener listener) {
        this.listener = listener;
    }
}
