package com.xm.ark.support.functions;

import android.content.Context;

import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.setting.SettingBean;
import com.solvotor.shortvideo.StringDecoder;

/**
 * SDK 功能页入口
 */
public final class FunctionEntrance {

    private FunctionEntrance() {
    }

    /**
     * 用户协议
     */
    public static void launchAgreementPage(Context context) {
        ModuleService.getService(ISupportService.class).launchAgreementPage(context);
    }

    /**
     * 隐私政策
     */
    public static void launchPolicyPage(Context context) {
        ModuleService.getService(ISupportService.class).launchPolicyPage(context);
    }

    /**
     * 设置页（通过跳转协议打开）
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        if (context == null) {
            return;
        }
        LaunchHelper.launch(context, StringDecoder.decode(""));
    }

    /**
     * 意见反馈页（通过跳转协议打开）
     */
    public static void launchUserFeedBackActivity(Context context) {
        if (context == null) {
            return;
        }
        LaunchHelper.launch(context, StringDecoder.decode(""));
    }
}
