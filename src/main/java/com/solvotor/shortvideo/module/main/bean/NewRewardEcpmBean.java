/*
 * Serializable holder for a single eCPM value, kept as a String with no parsing or checks in the
 * getter or setter.
 */
package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

/**
 * 新人提现时上报的广告 ecpm 
 */
public class NewRewardEcpmBean implements Serializable {

    private String ecpm;

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

}
