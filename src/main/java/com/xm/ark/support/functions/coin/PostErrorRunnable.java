package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * 在主线程回调失败
 */
final class PostErrorRunnable implements Runnable {

    private final CallBackErrorListener errorListener;
    private final VolleyError volleyError;

    PostErrorRunnable(CallBackErrorListener errorListener, VolleyError volleyError) {
        this.errorListener = errorListener;
        this.volleyError = volleyError;
    }

    @Override
    public void run() {
        if (errorListener != null) {
            errorListener.onError(CommonResp.dealByVolleyError(volleyError));
        }
    }
}
