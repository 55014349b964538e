/*
 * Mutable state for one ad position request: fill and request counts, two timestamps, two flags, a
 * strategy id and the statistics bean for the request. Only getLoadStartTime derives a value.
 * Every other method stores or returns a field as given.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 一次广告位请求（按 sessionId 区分）的状态
 */
public class PositionState {

    private int fillCount;
    private int requestCount;
    private long requestStartTime;
    private long lastRequestTime;
    private boolean shouldLoad;
    /**
     * Starts false, and nothing in this class resets it.
     */
    private boolean reported;
    /**
     * Separate from the stgId inside the statistics bean; setting one never updates the other.
     */
    private String stgId;
    /**
     * The setter keeps the reference it is given, so changes made through the bean are seen by
     * every holder of it.
     */
    private StatisticsAdBean statistics;

    /**
     * 广告加载开始时间：配置请求完成后发起加载的时间，未记录时为配置请求开始时间
     */
    public long getLoadStartTime() {
        // lastRequestTime counts as recorded only when above 0. For example, with request start
        // 1000 and lastRequestTime still 0 the result is 1000. With lastRequestTime 1500 it is
        // 1500.
        return lastRequestTime > 0 ? lastRequestTime : requestStartTime;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public boolean isShouldLoad() {
        return shouldLoad;
    }

    public void setShouldLoad(boolean shouldLoad) {
        this.shouldLoad = shouldLoad;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public StatisticsAdBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsAdBean statistics) {
        this.statistics = statistics;
    }
}
