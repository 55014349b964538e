/*
 * Receives an activation check's blocking result and a later signal to proceed.
 */
package com.xm.ark.deviceActivate.operation;

public interface ActivateCallback {
    /**
     * 处理激活结果
     */
    void onResult(boolean intercept);

    /**
     * 继续下一步操作
     */
    void onProceed();
}
