/*
 * Serializable data for a sign-in dialog: reward amount and texts, image and jump URLs, a red pack
 * count and the sign3Day fields. Every property is a bare field with a getter and setter and no
 * validation, so strings default to null and ints to 0 until set.
 */
package com.xm.ark.base.beans.qzxsign;

import java.io.Serializable;

/**
 * 签到弹窗的数据
 */
public class QzxSignInDialogBean implements Serializable {

    /**
     * The fixed version id keeps stored copies readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    private String coinFrom;
    private String fromTitle;
    /**
     * reward and redPackNumber are independent ints; nothing here relates one to the other.
     */
    private int reward;
    private String rewardTitle;
    private String rewardImageUrl;
    private String headImage;
    /**
     * isNewUser is an int switch, not a boolean, and reads 0 when unset.
     */
    private int isNewUser;
    private String jumpUrl;
    private int redPackNumber;
    /**
     * hasSign3DayWithDay is an int and sign3DayFormat a String held as given; this class never
     * applies the format to the number.
     */
    private int hasSign3DayWithDay;
    private String sign3DayFormat;
    private String sign3DayTitle;
    private String signInTitle;
    private String tipText;
    /**
     * A boolean read through isShowDouble, unlike SignInDialogBean, whose getter is named
     * showDouble().
     */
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

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRewardImageUrl() {
        return rewardImageUrl;
    }

    public void setRewardImageUrl(String rewardImageUrl) {
        this.rewardImageUrl = rewardImageUrl;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getRedPackNumber() {
        return redPackNumber;
    }

    public void setRedPackNumber(int redPackNumber) {
        this.redPackNumber = redPackNumber;
    }

    public int getHasSign3DayWithDay() {
        return hasSign3DayWithDay;
    }

    public void setHasSign3DayWithDay(int hasSign3DayWithDay) {
        this.hasSign3DayWithDay = hasSign3DayWithDay;
    }

    public String getSign3DayFormat() {
        return sign3DayFormat;
    }

    public void setSign3DayFormat(String sign3DayFormat) {
        this.sign3DayFormat = sign3DayFormat;
    }

    public String getSign3DayTitle() {
        return sign3DayTitle;
    }

    public void setSign3DayTitle(String sign3DayTitle) {
        this.sign3DayTitle = sign3DayTitle;
    }

    public String getSignInTitle() {
        return signInTitle;
    }

    public void setSignInTitle(String signInTitle) {
        this.signInTitle = signInTitle;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }
}
