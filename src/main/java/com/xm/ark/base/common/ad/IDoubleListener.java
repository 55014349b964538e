/*
 * Callback for a doubling request: onSuccess gets a coin amount, onFail a message.
 */
package com.xm.ark.base.common.ad;

/**
 * 翻倍请求结果
 */
public interface IDoubleListener {

    void onSuccess(int coin);

    void onFail(String msg);
}
