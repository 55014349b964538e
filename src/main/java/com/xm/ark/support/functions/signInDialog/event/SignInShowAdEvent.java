/*
 * Immutable event holding a what code and a SignInShowAdBean, which is null when built with the
 * one-argument constructor. Both fields are final and set only at construction.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * 关闭时是否展示广告
 * what: 0 请求开始，1 成功，2 失败（见发送方）
 */
public class SignInShowAdEvent {

    private final int what;

    private final SignInShowAdBean data;

    public SignInShowAdEvent(int what) {
        this(what, null);
    }

    public SignInShowAdEvent(int what, SignInShowAdBean data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public SignInShowAdBean getData() {
        return data;
    }
}
