/*
 * Captures the ad key, source id and callback of one position-config request, so that when Volley
 * reports an error, AdConfigController.onPositionConfigError receives them together with the
 * VolleyError.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;

public final class ErrorForwardListener implements Response.ErrorListener {
    public final AdConfigController handler;
    public final String sourceId;
    public final String adKey;
    public final AdConfigCallback callback;

    /**
     * adKey comes before sourceId in this signature, which is the order onErrorResponse uses when
     * forwarding them.
     */
    public ErrorForwardListener(AdConfigController adConfigHandler, String adKey, String sourceId, AdConfigCallback adConfigCallback) {
        this.handler = adConfigHandler;
        this.adKey = adKey;
        this.sourceId = sourceId;
        this.callback = adConfigCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.handler.onPositionConfigError(this.adKey, this.sourceId, this.callback, volleyError);
    }
}
