/*
 * Single-method callback that receives one result of type T.
 */
package com.xm.ark.support.functions.withdraw;

/**
 * 提现结果回调
 */
public interface ResultListener<T> {

    void onResult(T result);
}
