/*
 * Contract for WeChat authorization login with a type argument, and for WeChat payment from a
 * payInfo string; each reports through its callback.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;

/**
 * 微信服务: 授权登录与支付
 */
public interface IWeChatService {

    void callWxLoginAuthorize(Context context, int type, IWxCallback callback);

    void pay(Context context, String payInfo, IWXPayCallBack callBack);
}
