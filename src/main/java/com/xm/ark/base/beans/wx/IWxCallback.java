package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权登录回调
 */
public interface IWxCallback {

    /**
     * 微信授权结果
     */
    void onWxLoginAuthorizeResult(WxLoginResult result);

    /**
     * 授权后用户登录结果
     */
    void loginCallback(WxUserLoginResult result);

    /**
     * 微信原始回应
     */
    default void onResp(BaseResp resp) {
    }
}
