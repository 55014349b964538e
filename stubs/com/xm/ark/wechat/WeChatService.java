// Stand-in for the SDK's WeChat module (WeChat sign-in and WeChat Pay through the WeChat open SDK),
// which is not part of this build: a sign-in answers "not signed in", a payment answers "unpaid".
package com.xm.ark.wechat;

import android.content.Context;

import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;

public class WeChatService implements IWeChatService {

    /** WeChat's code for an unavailable / refused request. */
    public static final int ERR_UNAVAILABLE = -1;

    @Override
    public void callWxLoginAuthorize(Context context, int type, IWxCallback callback) {
        if (callback != null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(ERR_UNAVAILABLE);
            result.setErrMsg("WeChat is not available");
            callback.onWxLoginAuthorizeResult(result);
        }
    }

    @Override
    public void pay(Context context, String payInfo, IWXPayCallBack callBack) {
        if (callBack != null) {
            callBack.payFail(ERR_UNAVAILABLE, "WeChat is not available");
        }
    }
}
