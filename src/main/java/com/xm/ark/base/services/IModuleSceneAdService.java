/*
 * Contract for the main module's product, channel, version and device-identifier getters, plus
 * event tracking. It is obtained through ModuleService, so without the module every getter returns
 * null, 0 or false and trackEvent does nothing.
 */
package com.xm.ark.base.services;

import org.json.JSONObject;

/**
 * SDK 主模块服务: 产品与渠道信息, 设备标识, 网络环境
 */
public interface IModuleSceneAdService {

    /**
     * 网络环境: 0 测试, 1 正式, 2 开发, 3 预发布
     */
    int getNetMode();

    String getPrdId();

    String getActivityChannel();

    String getCurChannel();

    String getStartFrom();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getCdId();

    String getMidInfoDeviceId();

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    void trackEvent(String eventName, JSONObject properties);
}
