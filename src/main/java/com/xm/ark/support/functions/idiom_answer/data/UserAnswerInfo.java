/*
 * Holds two counters about the user's answering, each a plain get/set int that reads 0 until set.
 * AnswerResultData and HomeDataBean both carry one.
 */
package com.xm.ark.support.functions.idiom_answer.data;

import androidx.annotation.Keep;

/**
 * 用户答题信息
 */
@Keep
public class UserAnswerInfo {

    // 今日剩余答题次数
    private int daySurplusAnswerTimes;

    // 答对次数
    private int answerRightTimes;

    public int getDaySurplusAnswerTimes() {
        return daySurplusAnswerTimes;
    }

    public void setDaySurplusAnswerTimes(int daySurplusAnswerTimes) {
        this.daySurplusAnswerTimes = daySurplusAnswerTimes;
    }

    public int getAnswerRightTimes() {
        return answerRightTimes;
    }

    public void setAnswerRightTimes(int answerRightTimes) {
        this.answerRightTimes = answerRightTimes;
    }
}
