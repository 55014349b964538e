/*
 * Serializable holder of sign-in dialog parameters, so it can be stored as a Serializable extra.
 * It carries the reward and its unit, the cash text, the streak day, a red-packet link, the
 * double-offer flag and source labels.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 签到弹窗（zjtx 样式）参数
 */
@Keep
public class ZjtxSignInDialogBean implements Serializable {

    /**
     * Reward as an int; its unit is given separately by rewardUnit.
     */
    private int reward;
    private String rewardUnit;
    /**
     * Kept as text, not a number; nothing here parses or formats it.
     */
    private String rmb;
    private int signDay;
    /**
     * Red-packet link stored as given, with no checks.
     */
    private String redPackUrl;
    /**
     * Read through showDouble() rather than an is- or get-prefixed getter.
     */
    private boolean showDouble;
    /**
     * Source and window labels passed through unchanged.
     */
    private String coinFrom;
    private String fromTitle;
    private String windowName;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    /**
     * 已连续签到天数（1-7）
     */
    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

    public boolean showDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }
}
