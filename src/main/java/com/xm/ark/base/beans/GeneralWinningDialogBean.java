/*
 * Serializable configuration for a general reward dialog. It carries the reward amount and labels,
 * switches for buttons and ads, button texts and timing, position keys, source texts, and a nested
 * SimulateClickBean of click counters. All of it is plain fields with getters and setters and no
 * logic, so defaults are 0, false or null and the code that shows the dialog interprets every
 * value. The switches are of mixed type: some booleans, several ints and one String, so each must
 * be tested as its own type.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * 通用奖励弹窗的配置
 */
public class GeneralWinningDialogBean implements Serializable {

    /**
     * The explicit version id lets serialized copies survive compatible field additions; altering
     * it breaks reading of older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * reward is an int while multiple is a String, so no multiplier is applied here; arithmetic
     * with it needs parsing first, and it may be null.
     */
    private int reward;
    private String rewardUnit;
    private String rewardTip;
    private String multiple;
    /**
     * showMultiple is a true boolean, unlike the int switches below that read 0 when unset.
     */
    private boolean showMultiple;
    private int closeType;
    /**
     * newUser is an int rather than a boolean, so callers compare its value instead of testing
     * truth.
     */
    private int newUser;
    private String showTip;
    /**
     * Unlike the neighbouring int and boolean switches this one is a String, so it defaults to
     * null and needs a null-safe comparison.
     */
    private String hasShowTitleImage;
    private int hasHideHeadImage;
    /**
     * isShowMoreBtn, moreBtnText, moreBtnJumpType and delayDisplayMoreBtnTime are set
     * independently; nothing ties the text or delay to the switch being on.
     */
    private int isShowMoreBtn;
    private String moreBtnText;
    private int moreBtnJumpType;
    /**
     * A long with no unit or range enforced by this class; 0 is just the unset default.
     */
    private long delayDisplayMoreBtnTime;
    /**
     * The accessors mirror the field spellings exactly, including thirdParthDoubleAfter, so
     * callers must use that spelling.
     */
    private String thirdPartyDoubleBefore;
    private String thirdParthDoubleAfter;
    /**
     * Kept as an unparsed String; this class never reads or validates its content.
     */
    private String requestDoubleJsonString;
    /**
     * May be null. When set, it is serialized with this bean, which works only because
     * SimulateClickBean also implements Serializable; otherwise writing the bean would throw
     * NotSerializableException.
     */
    private SimulateClickBean simulateClick;
    private String closeAdTip;
    private String startFrom;
    /**
     * coinDetailId is a long while businessType and coinDetailType are ints; keep those widths
     * when copying values in.
     */
    private long coinDetailId;
    private int businessType;
    private int coinDetailType;
    /**
     * Four independent position strings; any may be null, and none is checked against another.
     */
    private String position;
    private String flowPosition;
    private String closeDialogPosition;
    private String adPositionAfterDouble;
    /**
     * isShowAd and isShowDoubleBtn are int switches defaulting to 0; doubleBtnText is kept even
     * when the double-button switch is 0.
     */
    private int isShowAd;
    private int isShowDoubleBtn;
    private String doubleBtnText;
    private String coinFrom;
    private String fromTitle;
    private String tips;
    private String windowName;
    /**
     * A second boolean switch, false when never set.
     */
    private boolean displayMiddleCloseBtn;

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

    public String getRewardTip() {
        return rewardTip;
    }

    public void setRewardTip(String rewardTip) {
        this.rewardTip = rewardTip;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public boolean isShowMultiple() {
        return showMultiple;
    }

    public void setShowMultiple(boolean showMultiple) {
        this.showMultiple = showMultiple;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public String getShowTip() {
        return showTip;
    }

    public void setShowTip(String showTip) {
        this.showTip = showTip;
    }

    public String getHasShowTitleImage() {
        return hasShowTitleImage;
    }

    public void setHasShowTitleImage(String hasShowTitleImage) {
        this.hasShowTitleImage = hasShowTitleImage;
    }

    public int getHasHideHeadImage() {
        return hasHideHeadImage;
    }

    public void setHasHideHeadImage(int hasHideHeadImage) {
        this.hasHideHeadImage = hasHideHeadImage;
    }

    public int getIsShowMoreBtn() {
        return isShowMoreBtn;
    }

    public void setIsShowMoreBtn(int isShowMoreBtn) {
        this.isShowMoreBtn = isShowMoreBtn;
    }

    public String getMoreBtnText() {
        return moreBtnText;
    }

    public void setMoreBtnText(String moreBtnText) {
        this.moreBtnText = moreBtnText;
    }

    public int getMoreBtnJumpType() {
        return moreBtnJumpType;
    }

    public void setMoreBtnJumpType(int moreBtnJumpType) {
        this.moreBtnJumpType = moreBtnJumpType;
    }

    public long getDelayDisplayMoreBtnTime() {
        return delayDisplayMoreBtnTime;
    }

    public void setDelayDisplayMoreBtnTime(long delayDisplayMoreBtnTime) {
        this.delayDisplayMoreBtnTime = delayDisplayMoreBtnTime;
    }

    public String getThirdPartyDoubleBefore() {
        return thirdPartyDoubleBefore;
    }

    public void setThirdPartyDoubleBefore(String thirdPartyDoubleBefore) {
        this.thirdPartyDoubleBefore = thirdPartyDoubleBefore;
    }

    public String getThirdParthDoubleAfter() {
        return thirdParthDoubleAfter;
    }

    public void setThirdParthDoubleAfter(String thirdParthDoubleAfter) {
        this.thirdParthDoubleAfter = thirdParthDoubleAfter;
    }

    public String getRequestDoubleJsonString() {
        return requestDoubleJsonString;
    }

    public void setRequestDoubleJsonString(String requestDoubleJsonString) {
        this.requestDoubleJsonString = requestDoubleJsonString;
    }

    public SimulateClickBean getSimulateClick() {
        return simulateClick;
    }

    public void setSimulateClick(SimulateClickBean simulateClick) {
        this.simulateClick = simulateClick;
    }

    public String getCloseAdTip() {
        return closeAdTip;
    }

    public void setCloseAdTip(String closeAdTip) {
        this.closeAdTip = closeAdTip;
    }

    public String getStartFrom() {
        return startFrom;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public long getCoinDetailId() {
        return coinDetailId;
    }

    public void setCoinDetailId(long coinDetailId) {
        this.coinDetailId = coinDetailId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getCoinDetailType() {
        return coinDetailType;
    }

    public void setCoinDetailType(int coinDetailType) {
        this.coinDetailType = coinDetailType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFlowPosition() {
        return flowPosition;
    }

    public void setFlowPosition(String flowPosition) {
        this.flowPosition = flowPosition;
    }

    public String getCloseDialogPosition() {
        return closeDialogPosition;
    }

    public void setCloseDialogPosition(String closeDialogPosition) {
        this.closeDialogPosition = closeDialogPosition;
    }

    public String getAdPositionAfterDouble() {
        return adPositionAfterDouble;
    }

    public void setAdPositionAfterDouble(String adPositionAfterDouble) {
        this.adPositionAfterDouble = adPositionAfterDouble;
    }

    public int getIsShowAd() {
        return isShowAd;
    }

    public void setIsShowAd(int isShowAd) {
        this.isShowAd = isShowAd;
    }

    public int getIsShowDoubleBtn() {
        return isShowDoubleBtn;
    }

    public void setIsShowDoubleBtn(int isShowDoubleBtn) {
        this.isShowDoubleBtn = isShowDoubleBtn;
    }

    public String getDoubleBtnText() {
        return doubleBtnText;
    }

    public void setDoubleBtnText(String doubleBtnText) {
        this.doubleBtnText = doubleBtnText;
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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public boolean isDisplayMiddleCloseBtn() {
        return displayMiddleCloseBtn;
    }

    public void setDisplayMiddleCloseBtn(boolean displayMiddleCloseBtn) {
        this.displayMiddleCloseBtn = displayMiddleCloseBtn;
    }

    /**
     * 关闭按钮的模拟点击: 第几次起, 每几次一次
     */
    public static class SimulateClickBean implements Serializable {

        /**
         * The nested class carries its own version id because serialization checks each class's id
         * separately.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Only counters are stored; no method here increments currentCount or compares it with
         * afterHowMannyTimes or everyNumTimes, so the caller owns that logic.
         */
        private int currentCount;
        private int afterHowMannyTimes;
        private int everyNumTimes;

        public int getCurrentCount() {
            return currentCount;
        }

        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }

        public int getAfterHowMannyTimes() {
            return afterHowMannyTimes;
        }

        public void setAfterHowMannyTimes(int afterHowMannyTimes) {
            this.afterHowMannyTimes = afterHowMannyTimes;
        }

        public int getEveryNumTimes() {
            return everyNumTimes;
        }

        public void setEveryNumTimes(int everyNumTimes) {
            this.everyNumTimes = everyNumTimes;
        }
    }
}
