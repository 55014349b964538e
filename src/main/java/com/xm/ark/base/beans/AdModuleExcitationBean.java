/*
 * Serializable holder for the figures and texts of a reward dialog opened from a web page, handed
 * to IBaseWebViewContainer.showRewardView and showExitRewardView. Every property is a plain field
 * with a getter and setter and no checks, so unset ints read 0 and unset strings null; consumers
 * must handle both.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * 网页激励弹窗的数据
 */
public class AdModuleExcitationBean implements Serializable {

    /**
     * A fixed version id keeps earlier serialized instances readable after compatible field
     * changes; changing it makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String moduleAction;
    /**
     * The coin and award values are independent ints; nothing here keeps usableAwardCount within
     * totalAwardCount or todayAward within totalAward.
     */
    private int userCoin;
    private int totalAward;
    private int todayAward;
    private int totalAwardCount;
    private int usableAwardCount;
    /**
     * Raw int with no range check in this class; 0 is simply the unset default.
     */
    private int bouncedStyle;
    /**
     * The three recommend strings and the two quit-banner strings are set independently, so a
     * banner may have a name without a URL or the reverse.
     */
    private String recommendModuleName;
    private String recommendProtocol;
    private String recommendModuleBanner;
    private String quitBannerImgName;
    private String quitBannerImgUrl;
    /**
     * Two separate text lines, so either may be set while the other stays null.
     */
    private String textLine1;
    private String textLine2;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleAction() {
        return moduleAction;
    }

    public void setModuleAction(String moduleAction) {
        this.moduleAction = moduleAction;
    }

    public int getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(int userCoin) {
        this.userCoin = userCoin;
    }

    public int getTotalAward() {
        return totalAward;
    }

    public void setTotalAward(int totalAward) {
        this.totalAward = totalAward;
    }

    public int getTodayAward() {
        return todayAward;
    }

    public void setTodayAward(int todayAward) {
        this.todayAward = todayAward;
    }

    public int getTotalAwardCount() {
        return totalAwardCount;
    }

    public void setTotalAwardCount(int totalAwardCount) {
        this.totalAwardCount = totalAwardCount;
    }

    public int getUsableAwardCount() {
        return usableAwardCount;
    }

    public void setUsableAwardCount(int usableAwardCount) {
        this.usableAwardCount = usableAwardCount;
    }

    public int getBouncedStyle() {
        return bouncedStyle;
    }

    public void setBouncedStyle(int bouncedStyle) {
        this.bouncedStyle = bouncedStyle;
    }

    public String getRecommendModuleName() {
        return recommendModuleName;
    }

    public void setRecommendModuleName(String recommendModuleName) {
        this.recommendModuleName = recommendModuleName;
    }

    public String getRecommendProtocol() {
        return recommendProtocol;
    }

    public void setRecommendProtocol(String recommendProtocol) {
        this.recommendProtocol = recommendProtocol;
    }

    public String getRecommendModuleBanner() {
        return recommendModuleBanner;
    }

    public void setRecommendModuleBanner(String recommendModuleBanner) {
        this.recommendModuleBanner = recommendModuleBanner;
    }

    public String getQuitBannerImgName() {
        return quitBannerImgName;
    }

    public void setQuitBannerImgName(String quitBannerImgName) {
        this.quitBannerImgName = quitBannerImgName;
    }

    public String getQuitBannerImgUrl() {
        return quitBannerImgUrl;
    }

    public void setQuitBannerImgUrl(String quitBannerImgUrl) {
        this.quitBannerImgUrl = quitBannerImgUrl;
    }

    public String getTextLine1() {
        return textLine1;
    }

    public void setTextLine1(String textLine1) {
        this.textLine1 = textLine1;
    }

    public String getTextLine2() {
        return textLine2;
    }

    public void setTextLine2(String textLine2) {
        this.textLine2 = textLine2;
    }
}
