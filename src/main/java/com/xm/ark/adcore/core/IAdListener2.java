/*
 * Adds an onAdShowFailed overload that takes an ErrorInfo; implementers must provide it as well as
 * the no-argument version from IAdListener.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 带展示失败原因的广告事件回调
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);
}
