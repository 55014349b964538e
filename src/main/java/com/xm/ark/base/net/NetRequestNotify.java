/*
 * Null-safe helpers that forward a result or a failure message to an ICommonRequestListener and
 * skip the call when the listener is null.
 */
package com.xm.ark.base.net;

/**
 * 通知请求结果, 回调为空时不做处理
 */
public class NetRequestNotify {

    public static <T> void success(ICommonRequestListener<T> listener, T result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    public static void error(ICommonRequestListener<?> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
