/*
 * Plain serializable data holder for one withdrawal option: an id, an amount, counters and three
 * text fields, each with a bare getter and setter and no validation. String fields stay null when
 * unset and the int fields default to 0.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

public class QueryWithdrawGearsBean implements Serializable {
    private String expireTime;
    private String remark;
    private String schedule;
    private int surplusLoginNum;
    private int surplusTime;
    /**
     * Stored as a binary float, so decimal amounts such as 0.3 are not exact; format the value
     * before showing it, and keep it out of money arithmetic.
     */
    private float withdrawAmount;
    private int withdrawId;

    public String getExpireTime() {
        return expireTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getSurplusLoginNum() {
        return surplusLoginNum;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSurplusLoginNum(int surplusLoginNum) {
        this.surplusLoginNum = surplusLoginNum;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
