package com.xm.ark.support.functions.extra_reward.controller;

import android.app.Activity;

import com.xm.ark.adcore.base.views.RewardDialog;
import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 退出挽留：还有可领取的奖励时，拦截返回并弹出奖励弹窗
 */
public final class ExitTipHandle {

    private ExitTipHandle() {
    }

    /**
     * @return true 已拦截返回
     */
    public static boolean Intercept(Activity activity, AdModuleExcitationBean excitationBean) {
        if (activity == null || activity.isFinishing() || excitationBean == null) {
            return false;
        }
        if (excitationBean.getUsableAwardCount() <= 0) {
            return false;
        }
        new RewardDialog(activity).showReward(excitationBean);
        return true;
    }
}
