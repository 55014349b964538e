/*
 * Serializable data for a sign-in dialog: reward and unit, a money text, sign-in counts and a
 * window name. All fields are plain, with no checks.
 */
package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * 签到弹窗的数据
 */
public class SignInDialogBean implements Serializable {

    /**
     * The stable version id keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 1L;

    private String coinFrom;
    private String fromTitle;
    private String redPackUrl;
    /**
     * reward is an int while rmb is a String, so no conversion between them happens here.
     */
    private int reward;
    private String rewardUnit;
    private String rmb;
    /**
     * sign3WithCount and signDay are separate ints with no range or ordering enforced.
     */
    private int sign3WithCount;
    private int signDay;
    private String windowName;
    private boolean showDouble;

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

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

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

    public int getSign3WithCount() {
        return sign3WithCount;
    }

    public void setSign3WithCount(int sign3WithCount) {
        this.sign3WithCount = sign3WithCount;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    /**
     * Named showDouble() rather than following the is/get pattern, so callers must use this exact
     * name.
     */
    public boolean showDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }
}
