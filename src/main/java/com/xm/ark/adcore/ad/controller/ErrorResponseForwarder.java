/*
 * Volley error listener for the preload-config fetch. It passes only the error's message to the
 * wrapped listener's onFail, and the VolleyError object itself is not handed on.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 预加载配置的错误返回结果处理
 *
 */
public final class ErrorResponseForwarder implements Response.ErrorListener {


    /**
     * 错误监听器
     */
    public final ICommonRequestListener callback;

    public ErrorResponseForwarder(ICommonRequestListener callback) {
        this.callback = callback;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
