/*
 * Immutable EventBus payload for the sign-in double request. It holds a what code and, only on
 * success, the raw response JSON; the one-argument constructor leaves data null.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import org.json.JSONObject;

/**
 * 签到翻倍结果
 * what: 0 请求开始，1 成功，2 失败（见发送方）
 */
public class ZjtxSignInDataEvent {

    private final int what;

    private final JSONObject data;

    public ZjtxSignInDataEvent(int what) {
        this(what, null);
    }

    public ZjtxSignInDataEvent(int what, JSONObject data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public JSONObject getData() {
        return data;
    }
}
