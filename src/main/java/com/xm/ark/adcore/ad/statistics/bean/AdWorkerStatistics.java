/*
 * Statistics record for getting and preparing an ad worker. It extends StatisticsAdBean with the
 * worker's result, price, request id, scene, cache status, get and prepare times, and whether an
 * ad was present. It holds no logic: every setter stores its value as given, and every field keeps
 * its Java default (false, 0, 0.0 or null) until set.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 广告实例（AdWorker）的获取/准备统计
 */
public class AdWorkerStatistics extends StatisticsAdBean {

    private boolean success;
    private int resultCode;
    private String resultMessage;
    /**
     * ecpm and ecpmReveal are separate from the inherited adEcpm and adEcpmReveal. Setting one
     * pair leaves the other untouched.
     */
    private double ecpm;
    private double ecpmReveal;
    private String requestId;

    private String adScene;
    /**
     * An int status whose values are not defined here; 0 is also what an unset field reads as.
     */
    private int cacheStatus;
    /**
     * getTime and prepareTime are longs with no unit enforced here. The getter for getTime is
     * named getGetTime.
     */
    private long getTime;
    private long prepareTime;
    private boolean hasAd;

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public int getCacheStatus() {
        return cacheStatus;
    }

    public void setCacheStatus(int cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpmReveal() {
        return ecpmReveal;
    }

    public void setEcpmReveal(double ecpmReveal) {
        this.ecpmReveal = ecpmReveal;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
