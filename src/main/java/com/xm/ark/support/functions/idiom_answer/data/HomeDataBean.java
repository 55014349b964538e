/*
 * Holds the data the answer home screen starts from: the current IdiomSubject, the user's answer
 * counters, progress toward the next extra reward and an excitation bean. All fields are plain
 * get/set with no checks, so missing values read as null, 0 or false.
 */
package com.xm.ark.support.functions.idiom_answer.data;

import androidx.annotation.Keep;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 答题首页数据
 */
@Keep
public class HomeDataBean {

    /**
     * If this is null when passed to IdiomTopicView.setTopic, the view clears its cells and shows
     * nothing.
     */
    private IdiomSubject idiomSubject;

    private UserAnswerInfo userAnswerInfo;

    // 距离下一次额外奖励还需答题次数
    private int nextExtRewardSurplusAnswerTimes;

    /**
     * Has the same name and type as the flag on ExtraRewardData and AnswerResultData.
     */
    private boolean haveUnreceivedExtReward;

    private AdModuleExcitationBean excitation;

    public IdiomSubject getIdiomSubject() {
        return idiomSubject;
    }

    public void setIdiomSubject(IdiomSubject idiomSubject) {
        this.idiomSubject = idiomSubject;
    }

    public UserAnswerInfo getUserAnswerInfo() {
        return userAnswerInfo;
    }

    public void setUserAnswerInfo(UserAnswerInfo userAnswerInfo) {
        this.userAnswerInfo = userAnswerInfo;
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

    public AdModuleExcitationBean getExcitation() {
        return excitation;
    }

    public void setExcitation(AdModuleExcitationBean excitation) {
        this.excitation = excitation;
    }
}
