/*
 * Immutable EventBus payload for the close-ad check. It holds a what code and, only on success,
 * the SignInShowAdBean parsed from the reply; other codes carry null data.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * 关闭时是否展示广告
 * what: 0 请求开始，1 成功，2 失败（见发送方）
 */
public class ZjtxSignInShowAdEvent {

    private final int what;

    private final SignInShowAdBean data;

    public ZjtxSignInShowAdEvent(int what) {
        this(what, null);
    }

    public ZjtxSignInShowAdEvent(int what, SignInShowAdBean data) {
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
