/*
 * Success callback that receives a result of type T.
 */
package com.xm.ark.base.services.function.common;

public interface CallBackListener<T> {

    void onSuccess(T result);
}
