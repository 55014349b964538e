/*
 * Serializable holder for one rewarded-video record: an ad id, a source id, a snowflake id, a
 * timestamp and an eCPM value with a success flag. Every field has a plain getter and setter with
 * no checks or conversions.
 */
package com.solvotor.shortvideo.module.ecpm;

import java.io.Serializable;

/**
 * 参与签名的激励视频数据（带广告 id） 
 */
public class VideoEncryptBean implements Serializable {

    private String adId;
    private String sourceId;
    private String snowflakeId;
    /**
     * Boxed Long, so the timestamp stays null until it is set. The primitive ecpm and ecpmSuccess
     * fields start at 0.0 and false instead.
     */
    private Long timestamp;
    private double ecpm;
    private boolean ecpmSuccess;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSnowflakeId() {
        return snowflakeId;
    }

    public void setSnowflakeId(String snowflakeId) {
        this.snowflakeId = snowflakeId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public boolean isEcpmSuccess() {
        return ecpmSuccess;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

}
