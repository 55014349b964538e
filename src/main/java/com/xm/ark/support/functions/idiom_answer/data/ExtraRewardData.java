/*
 * Holds the extra rewards tied to answer counts, plus a flag for any unclaimed one.
 * IdiomAnswerExtraRewardDialog draws one row per ExtraReward and sets an entry's status to 2 once
 * the user claims it.
 */
package com.xm.ark.support.functions.idiom_answer.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 额外奖励：答满一定题数可领取
 */
@Keep
public class ExtraRewardData {

    /**
     * May be null. IdiomAnswerExtraRewardDialog.render then returns before adding any view,
     * including its close row.
     */
    private List<ExtraReward> extRewardList;

    private boolean haveUnreceivedExtReward;

    public List<ExtraReward> getExtRewardList() {
        return extRewardList;
    }

    public void setExtRewardList(List<ExtraReward> extRewardList) {
        this.extRewardList = extRewardList;
    }

    public boolean isHaveUnreceivedExtReward() {
        return haveUnreceivedExtReward;
    }

    public void setHaveUnreceivedExtReward(boolean haveUnreceivedExtReward) {
        this.haveUnreceivedExtReward = haveUnreceivedExtReward;
    }

    @Keep
    public static class ExtraReward {

        /**
         * Passed to receiveExtraReward when the user claims this entry.
         */
        private int id;

        // 需要答题的次数
        private int answerTimes;

        private int awardCoin;

        // 0 未达成，1 可领取，2 已领取
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAnswerTimes() {
            return answerTimes;
        }

        public void setAnswerTimes(int answerTimes) {
            this.answerTimes = answerTimes;
        }

        public int getAwardCoin() {
            return awardCoin;
        }

        public void setAwardCoin(int awardCoin) {
            this.awardCoin = awardCoin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
