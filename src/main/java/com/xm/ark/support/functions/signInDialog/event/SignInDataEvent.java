/*
 * Immutable event pairing a what code with an optional SignInDoubleBean. The one-argument
 * constructor leaves data null, so listeners must null-check getData.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInDoubleBean;

/**
 * 签到翻倍结果
 * what: 0 请求开始，1 成功，2 失败（见发送方）
 */
public class SignInDataEvent {

    private final int what;

    private final SignInDoubleBean data;

    public SignInDataEvent(int what) {
        this(what, null);
    }

    public SignInDataEvent(int what, SignInDoubleBean data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public SignInDoubleBean getData() {
        return data;
    }
}
