/*
 * Shows the day's reward tip by passing the bean to a new RewardDialog on each show call.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 退出网页时提示当日奖励，使用 {@link RewardDialog} 展示
 */
public class DayRewardExitTipDialog {

    private final Context context;

    public DayRewardExitTipDialog(Context context) {
        this.context = context;
    }

    public void show(AdModuleExcitationBean bean) {
        // A null context or bean makes show return without creating a dialog.
        if (context == null || bean == null) {
            return;
        }
        new RewardDialog(context).showReward(bean);
    }
}
