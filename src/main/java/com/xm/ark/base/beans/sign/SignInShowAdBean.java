/*
 * Unset, isShow reads 0, not the showing value, so a bare bean means no ad.
 */
package com.xm.ark.base.beans.sign;

/**
 * 签到后是否展示广告: isShow 为 1 时展示
 */
public class SignInShowAdBean {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
