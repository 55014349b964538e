/*
 * Cancel handle for a sent OkHttp call; with a null call (never sent), cancel does nothing and
 * isCanceled returns true.
 */
package com.obraren.tool.network.core;

import okhttp3.Call;

/**
 * 一次已发出的请求，可取消
 */
public class RequestCall {
    private final Call call;

    RequestCall(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return call == null || call.isCanceled();
    }
}
