package com.xm.ark.base.beans.sign;

/**
 * 签到后是否展示广告
 */
public class SignInShowAdBean {
    private boolean showAd;

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}
