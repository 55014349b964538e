package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackListener;

/**
 * 在主线程回调结果
 */
final class PostResultRunnable implements Runnable {

    private final CallBackListener listener;
    private final Object result;

    PostResultRunnable(CallBackListener listener, Object result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
