/*
 * Storage operations for cached events: insert, read pending events, flag events by session id,
 * and delete uploaded or outdated rows.
 */
package com.xm.ark.statistics.cache.repository;

import java.util.List;

/**
 * 统计事件缓存的读写
 */
public interface StatDao {

    void insert(Stat stat);

    /**
     * 待上报的条数
     */
    int countPending();

    /**
     * 待上报的事件
     */
    List<Stat> queryPending();

    void markUploadEnabled(List<String> sessionIds);

    void markUploadSuccess(List<String> sessionIds);

    void deleteUploaded();

    /**
     * 删除过期的事件
     */
    void deleteOutdated();
}
