/*
 * Plain holder for the result of one answer submission, which IPage.onAnswerSuccess receives.
 * Every field is a bare get/set pair with no checks, so unset numbers read as 0, flags as false
 * and objects as null. Its userAnswerInfo, nextExtRewardSurplusAnswerTimes,
 * haveUnreceivedExtReward and excitation fields match HomeDataBean's in name and type.
 */
package com.xm.ark.support.functions.idiom_answer.data;

import androidx.annotation.Keep;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 提交答案的结果
 */
@Keep
public class AnswerResultData {

    // 是否答对
    private boolean answerStatus;

    /**
     * Reads 0 when never set, so a reader cannot tell an absent award from a zero one.
     */
    private int awardCoin;

    // 看视频翻倍的倍数
    private int multiple;

    // 结果弹窗中“继续”按钮延迟显示的毫秒数
    private long showTime;

    private int nextExtRewardSurplusAnswerTimes;

    private boolean haveUnreceivedExtReward;

    /**
     * Null when never set, so callers must check it before reading the counters inside.
     */
    private UserAnswerInfo userAnswerInfo;

    private AdModuleExcitationBean excitation;

    public boolean isAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(boolean answerStatus) {
        this.answerStatus = answerStatus;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getNextExtRewardSurplusAnswerTimes() {
        return nextExtRewardSurplusAnswerTimes;
    }

    public void setNextExtRewardSurplusAnswerTimes(int nextExtRewardSurplusAnswerTimes) {
        this.nextExtRewardSurplusAnswerTimes = nextExtRewardSurplusAnswerTimes;
    }

    public boolean isHaveUnreceivedExtReward() {
        return haveUnreceivedExtReward;
    }

    public void setHaveUnreceivedExtReward(boolean haveUnreceivedExtReward) {
        this.haveUnreceivedExtReward = haveUnreceivedExtReward;
    }

    public UserAnswerInfo getUserAnswerInfo() {
        return userAnswerInfo;
    }

    public void setUserAnswerInfo(UserAnswerInfo userAnswerInfo) {
        this.userAnswerInfo = userAnswerInfo;
    }

    public AdModuleExcitationBean getExcitation() {
        return excitation;
    }

    public void setExcitation(AdModuleExcitationBean excitation) {
        this.excitation = excitation;
    }
}
