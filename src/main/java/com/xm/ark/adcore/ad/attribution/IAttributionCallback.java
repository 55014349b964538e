/*
 * Receives the activation result bean and a boxed Boolean flag that may be null.
 */
package com.xm.ark.adcore.ad.attribution;

import com.xm.ark.deviceActivate.DeviceActivateBean;

/**
 * 设备激活（归因）结果
 */
public interface IAttributionCallback {
    void onResult(DeviceActivateBean activateBean, Boolean forceNature);
}
