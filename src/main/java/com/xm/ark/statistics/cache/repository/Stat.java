/*
 * One cached statistics event, keyed by session id, with its cache time and upload flags; toString
 * leaves out content.
 */
package com.xm.ark.statistics.cache.repository;

/**
 * 缓存的一条统计事件
 */
public class Stat {

    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{sessionId=" + sessionId + ", eventName=" + eventName + ", statCacheTime=" + statCacheTime
                + ", uploadEnable=" + uploadEnable + ", uploadSuccess=" + uploadSuccess + "}";
    }
}
