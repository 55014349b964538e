/*
 * Carries a withdrawal result, the amount and the answer gap, with the gap starting at 0 until a
 * setter or deserializer fills it.
 */
package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

public class AnswerWithdrawSuccessBean implements Serializable {
    private int targetAnswerGap=0;
    private float withdraw;

    public int getTargetAnswerGap() {
        return targetAnswerGap;
    }

    public float getWithdraw() {
        return withdraw;
    }

    public void setTargetAnswerGap(int targetAnswerGap) {
        this.targetAnswerGap = targetAnswerGap;
    }

    public void setWithdraw(float withdraw) {
        this.withdraw = withdraw;
    }
}
