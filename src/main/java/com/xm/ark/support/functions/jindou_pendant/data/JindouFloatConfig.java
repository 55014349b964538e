/*
 * Holds the floating coin widget's counts as a serializable value object: how many uses remain,
 * the configured maximum and the coin reward. The views fill it from a config request and read it
 * through the getters, and equality and hashing compare all three ints.
 */
package com.xm.ark.support.functions.jindou_pendant.data;

import com.solvotor.shortvideo.StringDecoder;

import java.io.Serializable;

/**
 * 金豆浮窗配置
 */

public class JindouFloatConfig implements Serializable {

    /**
     * 剩余次数
     */
    private int remain;

    /**
     * 配置的最大次数
     */
    private int config;

    /**
     * 奖励金豆
     */
    private int coin;

    /**
     * Lets a subclass refuse equality; equals calls it on the other object so that the check holds
     * in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof JindouFloatConfig;
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JindouFloatConfig)) {
            return false;
        }
        final JindouFloatConfig other = (JindouFloatConfig) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getRemain() != other.getRemain()) {
            return false;
        }
        if (this.getConfig() != other.getConfig()) {
            return false;
        }
        return this.getCoin() == other.getCoin();
    }

    public int getCoin() {
        return this.coin;
    }

    public int getConfig() {
        return this.config;
    }

    public int getRemain() {
        return this.remain;
    }

    /**
     * Folds the three fields with multiplier 59, starting from 1, so objects that are equal under
     * equals get equal hashes; e.g. remain 1, config 2, coin 3 gives ((59+1)*59+2)*59+3 = 208981.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getRemain();
        result = result * 59 + this.getConfig();
        result = result * 59 + this.getCoin();
        return result;
    }

    public void setCoin(final int coin) {
        this.coin = coin;
    }

    public void setConfig(final int config) {
        this.config = config;
    }

    public void setRemain(final int remain) {
        this.remain = remain;
    }

    /**
     * Joins the three counts with decoded label text between them.
     */
    public String toString() {
        return StringDecoder.decode("") + this.getRemain()
                + StringDecoder.decode("") + this.getConfig()
                + StringDecoder.decode("") + this.getCoin() + StringDecoder.decode("");
    }
}
