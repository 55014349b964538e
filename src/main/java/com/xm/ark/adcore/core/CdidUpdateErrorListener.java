/*
 * Shared Volley error listener that ignores every error, so a failed cdid report stores nothing.
 */
package com.xm.ark.adcore.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * cdid 上报失败：不记录，下次启动再报
 */
final class CdidUpdateErrorListener implements Response.ErrorListener {
    /**
     * Holds no state, so this single instance can serve every request.
     */
    static final CdidUpdateErrorListener INSTANCE = new CdidUpdateErrorListener();

    private CdidUpdateErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
