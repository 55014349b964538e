/*
 * Lets the host app run its own attribution from a PrejudgeNatureBean and report back through an
 * IAttributionCallback.
 */
package com.xm.ark.adcore.ad.attribution;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 应用自定义的归因流程：判定后通过回调返回结果
 */
public interface ICustomAttributionController {
    void handleAttribution(PrejudgeNatureBean activateBean, IAttributionCallback callback);
}
