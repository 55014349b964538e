/*
 * Failure callback that receives a CommonResp with a code and message.
 */
package com.xm.ark.base.services.function.common;

public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
