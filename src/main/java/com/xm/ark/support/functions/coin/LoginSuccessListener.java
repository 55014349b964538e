package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 静默登录成功后执行请求
 */
final class LoginSuccessListener implements Response.Listener<WxUserLoginResult> {

    private final Runnable runnable;

    LoginSuccessListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(WxUserLoginResult response) {
        runnable.run();
    }
}
