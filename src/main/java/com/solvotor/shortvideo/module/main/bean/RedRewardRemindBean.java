/*
 * Serializable holder of three int values for tab red-dot reminders, each with a plain getter and
 * setter.
 */
package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

/**
 * 底部标签红点提醒数据 
 */
public class RedRewardRemindBean implements Serializable {

    private int welfareValue;
    private int countPointValue;
    /**
     * An int rather than a boolean; like the other fields it is 0 until set.
     */
    private int isRedDot;

    public int getWelfareValue() {
        return welfareValue;
    }

    public void setWelfareValue(int welfareValue) {
        this.welfareValue = welfareValue;
    }

    public int getCountPointValue() {
        return countPointValue;
    }

    public void setCountPointValue(int countPointValue) {
        this.countPointValue = countPointValue;
    }

    public int getIsRedDot() {
        return isRedDot;
    }

    public void setIsRedDot(int isRedDot) {
        this.isRedDot = isRedDot;
    }

}
