package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 静默登录失败时仍执行请求，由接口返回失败
 */
final class LoginErrorListener implements Response.ErrorListener {

    private final Runnable runnable;

    LoginErrorListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        runnable.run();
    }
}
