package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求结果回调
 */
public interface AdConfigCallback {

    void onSuccess(PositionConfigBean configBean);

    void onFailed(int errorCode, String errorMsg);
}
