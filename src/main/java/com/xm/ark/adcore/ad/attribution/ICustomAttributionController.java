package com.xm.ark.adcore.ad.attribution;

import com.xm.ark.deviceActivate.DeviceActivateBean;

/**
 * 应用自定义的归因流程：判定后通过回调返回结果
 */
public interface ICustomAttributionController {
    void handleAttribution(DeviceActivateBean activateBean, IAttributionCallback callback);
}
