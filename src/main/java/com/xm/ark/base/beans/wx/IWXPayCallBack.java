/*
 * Payment outcome callback: success carries no data, failure carries a code and a message.
 */
package com.xm.ark.base.beans.wx;

/**
 * 微信支付回调
 */
public interface IWXPayCallBack {

    void paySuccess();

    void payFail(int errorCode, String errMsg);
}
