/*
 * Immutable event with a what code and an optional SignInJddAwardBean. The single-argument
 * constructor delegates with null data, so getData can return null.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInJddAwardBean;

/**
 * 连签三天奖励结果（2 有奖励，3 无奖励或失败）
 */
public class SignInJddDataEvent {

    private final int what;

    private final SignInJddAwardBean data;

    public SignInJddDataEvent(int what) {
        this(what, null);
    }

    public SignInJddDataEvent(int what, SignInJddAwardBean data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public SignInJddAwardBean getData() {
        return data;
    }
}
