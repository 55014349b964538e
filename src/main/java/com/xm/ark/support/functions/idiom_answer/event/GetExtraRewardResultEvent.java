/*
 * Immutable pair of a result code and the ExtraRewardData it concerns, set once in the
 * constructor. Nothing checks data, so it may be null.
 */
package com.xm.ark.support.functions.idiom_answer.event;

import com.xm.ark.support.functions.idiom_answer.data.ExtraRewardData;

/**
 * 领取额外奖励的结果：1 成功，2 失败
 */
public class GetExtraRewardResultEvent {

    private final int what;

    private final ExtraRewardData data;

    public GetExtraRewardResultEvent(int what, ExtraRewardData data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public ExtraRewardData getData() {
        return data;
    }
}
