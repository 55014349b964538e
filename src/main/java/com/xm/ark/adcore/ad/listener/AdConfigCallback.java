/*
 * Reports a position config request: success delivers a PositionConfigBean, and errors go to
 * onFailed unless an implementer overrides onError.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求结果回调
 */
public interface AdConfigCallback {

    void onSuccess(PositionConfigBean configBean);

    void onFailed(int errorCode, String errorMsg);

    /**
     * 请求出错，转交 {@link #onFailed(int, String)}
     */
    default void onError(int errorCode, String errorMsg) {
        onFailed(errorCode, errorMsg);
    }
}
