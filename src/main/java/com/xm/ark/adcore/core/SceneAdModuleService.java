package com.xm.ark.adcore.core;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONObject;

import unnamed.DeviceIdManager;

/**
 * SDK 主模块服务: 取自 {@link AdCoreConfig} 保存的初始化参数与设备标识
 */
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    @Override
    public int getNetMode() {
        return AdCoreConfig.getNetMode();
    }

    @Override
    public String getPrdId() {
        return AdCoreConfig.getProductId();
    }

    @Override
    public String getActivityChannel() {
        return AdCoreConfig.getActivityChannel();
    }

    @Override
    public String getCurChannel() {
        return AdCoreConfig.getChannel();
    }

    @Override
    public String getStartFrom() {
        return AdCoreConfig.getSceneSdkStartFrom();
    }

    @Override
    public String getSDKVersionName() {
        return String.valueOf(AdCoreConfig.VERSION_CODE);
    }

    @Override
    public int getSDKVersionCode() {
        return AdCoreConfig.VERSION_CODE;
    }

    @Override
    public int getAppPversionCode() {
        SceneAdParams params = AdCoreConfig.getParams();
        return params == null ? 0 : params.getAppVersionCode();
    }

    @Override
    public String getOaId() {
        return AdCoreConfig.getMdidInfo().getOaid();
    }

    @Override
    public String getCdId() {
        return AdCoreConfig.getMdidInfo().getCdid();
    }

    @Override
    public String getMidInfoDeviceId() {
        return AdCoreConfig.getMdidInfo().getDeviceid();
    }

    @Override
    public String getShumeiDeviceId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        if (AdCoreConfig.getApplication() != null) {
            StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(eventName, properties);
        }
    }
}
