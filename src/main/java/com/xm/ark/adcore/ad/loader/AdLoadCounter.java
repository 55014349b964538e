/*
 * Keeps day-scoped ad-load counters in three stats objects (daily string-keyed counts, per-source
 * counts and per-position counts), each loaded from ConfigStore on first use and cached in a
 * field. Every read goes through a getter that compares the stored timestamp with the current time
 * and replaces the maps when the day has changed, so counts restart after midnight. recordLoad and
 * recordDailyCount increment in memory and then hand the whole stats object to
 * CommonCachedExecutors to save it off the calling thread. The getters return 0 for any key never
 * recorded, and InstanceHolder creates one shared instance when it is first used.
 */
package com.xm.ark.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.solvotor.shortvideo.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConfigStore;

/**
 * 广告加载次数计数器
 * <p>
 * 按天统计广告加载次数，支持按广告位类型、广告源类型等维度计数，跨天时自动清零。
 * </p>
 */
public class AdLoadCounter {

    /**
     * Per-source-type counts; getSourceStats loads it and resets it on a new day.
     */
    private ConfigStore.SourceStats sourceStats;
    /**
     * Per-position-type request, source and total counts, keyed by the loader's position type.
     */
    private ConfigStore.PositionStats positionStats;
    private ConfigStore.DailyStats dailyCounts;

    /**
     * The argument is not stored; every stats field starts null and is filled on first access.
     */
    AdLoadCounter(AdCounterArgs adCounterParams) {
        dailyCounts = null;
    }

    /**
     * Never returns null: after the day check, a missing counts map is replaced by an empty one.
     * Example: timestamp from yesterday, so the map becomes empty, the timestamp becomes now, and
     * getDailyCount then returns 0 for every key.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getDailyCounts() {
        ConcurrentHashMap<String, Integer> tempDailyCounts;
        long stats;
        if (dailyCounts == null) {
            dailyCounts = ConfigStore.loadDailyStats();
        }
        stats = dailyCounts.timestamp;
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), stats)) {//不是相同天
            dailyCounts.timestamp = System.currentTimeMillis();
            dailyCounts.counts = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (dailyCounts.counts == null) {
            dailyCounts.counts = new ConcurrentHashMap<>();
        }
        tempDailyCounts = dailyCounts.counts;
        return tempDailyCounts;
    }

    /**
     * Unlike getDailyCounts, the counts map is not null-checked after loading, so callers rely on
     * ConfigStore or a day reset to supply one.
     */
    private ConfigStore.SourceStats getSourceStats() {
        long stats;
        if (sourceStats == null) {
            sourceStats = ConfigStore.loadSourceStats();
        }
        stats = sourceStats.timestamp;
        if (!TimeCompat.isSameDay(System.currentTimeMillis(), stats)) {//不是相同天
            sourceStats.timestamp = System.currentTimeMillis();
            sourceStats.counts = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return sourceStats;
    }

    /**
     * A day change replaces requestCounts and sourceCounts only; totalCounts is left as loaded by
     * this method.
     */
    private ConfigStore.PositionStats getPositionStats() {
        long stats;
        if (positionStats == null) {
            positionStats = ConfigStore.loadPositionStats();
        }
        stats = positionStats.timestamp;

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), stats)) {//不是相同天
            positionStats.timestamp = System.currentTimeMillis();
            positionStats.requestCounts = new ConcurrentHashMap<>();
            positionStats.sourceCounts = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return positionStats;
    }

    /**
     * Returns 0 when the source type has not been counted today.
     */
    public int getSourceCount(String sourceType) {
        int sourceCount = 0;

        ConcurrentHashMap<String, Integer> counts = getSourceStats().counts;
        if (!counts.isEmpty()) {
            if (counts.containsKey(sourceType)) {
                Integer num = counts.get(sourceType);
                if (num != null) {
                    sourceCount = num.intValue();
                }
            }
        }
        return sourceCount;
    }

    public int getDailyCount(String key) {
        int dailyCount = 0;

        ConcurrentHashMap<String, Integer> dailyCounts = getDailyCounts();
        if (!dailyCounts.isEmpty()) {
            if (dailyCounts.containsKey(key)) {
                Integer num = dailyCounts.get(key);
                if (num != null) {
                    dailyCount = num.intValue();
                }
            }
        }

        return dailyCount;
    }

    /**
     * Increments three per-position counters, saves the position stats, and then, if the loader
     * has a source, increments the per-source counter and a running total and saves the source
     * stats.
     */
    public void recordLoad(AdLoader adLoader) { // 记录加载次数并异步保存
        int positionType = adLoader.getPositionType();
        String sourceType;
        Integer num;
        int count;
        int totalCount = 1;
        ConfigStore.PositionStats positionStats = getPositionStats();
        ConcurrentHashMap<Integer, Integer> requestCounts = positionStats.requestCounts;
        ConcurrentHashMap<Integer, Integer> sourceCounts = positionStats.sourceCounts;
        // Missing or null entries start at 1; otherwise the stored value plus one is written back.
        // Example: 4 stored gives 5.
        if (!requestCounts.isEmpty() && requestCounts.containsKey(positionType)
                && (num = requestCounts.get(positionType)) != null) {
            count = num.intValue() + 1;
        } else {
            count = 1;
        }
        requestCounts.put(positionType, count);

        // Only loaders whose source type differs from the decoded string are counted in
        // sourceCounts; requestCounts and totalCounts count every call.
        if (!StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            if (!sourceCounts.isEmpty() && sourceCounts.containsKey(positionType)
                    && (num = sourceCounts.get(positionType)) != null) {
                count = num.intValue() + 1;
            } else {
                count = 1;
            }
            sourceCounts.put(positionType, count);
        }

        ConcurrentHashMap<Integer, Integer> totalCounts = positionStats.totalCounts;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(positionType)
                && (num = totalCounts.get(positionType)) != null) {
            count = num.intValue() + 1;
        } else {
            count = 1;
        }
        totalCounts.put(positionType, count);

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        int i2 = ConfigStore.initFlag;
        // 异步保存
        CommonCachedExecutors.runInThread(() -> ConfigStore.savePositionStats(positionStats));

        AdSource source = adLoader.getSource();
        if (source != null) {
            sourceType = source.getSourceType();
            ConfigStore.SourceStats sourceStats = getSourceStats();
            ConcurrentHashMap<String, Integer> counts = sourceStats.counts;

            // On an empty map both the source count and the total start at 1. Example: counts
            // {type:3, total:7} gives type 4 and total 8; if the total key is missing, the total
            // is written as 1.
            if (!counts.isEmpty()) {
                if (counts.containsKey(sourceType) && (num = counts.get(sourceType)) != null) {
                    count = num.intValue() + 1;
                } else {
                    count = 1;
                }
                if (counts.containsKey(StringDecoder.decode(""))) {
                    Integer total = counts.get(StringDecoder.decode(""));
                    if (total != null) {
                        totalCount = 1 + total.intValue();
                    }
                }
            } else {
                count = 1;
            }
            // The total is stored under a decoded key in the same map as the per-type counts.
            counts.put(StringDecoder.decode(""), totalCount);
            counts.put(sourceType, count);

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            CommonCachedExecutors.runInThread(() -> ConfigStore.saveSourceStats(sourceStats));
        }
    }

    /**
     * Reads the day-checked request count for a position type, or 0 if absent.
     */
    public int getPositionRequestCount(int positionType) {
        int count = 0;
        ConcurrentHashMap<Integer, Integer> requestCounts = getPositionStats().requestCounts;
        if (!requestCounts.isEmpty()) {
            if (requestCounts.containsKey(positionType)) {
                Integer num = requestCounts.get(positionType);
                if (num != null) {
                    count = num.intValue();
                }
            }
        }
        return count;
    }

    /**
     * Reads the day-checked source count for a position type, or 0 if absent.
     */
    public int getPositionSourceCount(int positionType) {
        int count = 0;
        ConcurrentHashMap<Integer, Integer> sourceCounts = getPositionStats().sourceCounts;
        if (!sourceCounts.isEmpty()) {
            if (sourceCounts.containsKey(positionType)) {
                Integer num = sourceCounts.get(positionType);
                if (num != null) {
                    count = num.intValue();
                }
            }
        }
        return count;
    }

    /**
     * A null key is ignored, so nothing is counted or saved for it.
     */
    public void recordDailyCount(String key) {
        if (key == null) {
            return;
        }
        int intValue = 1;
        ConcurrentHashMap<String, Integer> dailyCounts = getDailyCounts();
        if (!dailyCounts.isEmpty()) {
            if (dailyCounts.containsKey(key)) {
                Integer num = dailyCounts.get(key);
                if (num != null) {
                    intValue = num.intValue() + 1;
                }
            }
        }
        dailyCounts.put(key, intValue);

        StringDecoder.decode("");
        StringDecoder.decode("");

        // The local named dailyCounts shadows the field, so this. is needed to pass the DailyStats
        // holder, not just its map, to the background save.
        ConfigStore.DailyStats stats = this.dailyCounts;
        int i = ConfigStore.initFlag;
        CommonCachedExecutors.runInThread(() -> ConfigStore.saveDailyStats(stats));
    }

    /**
     * Reads totalCounts, which getPositionStats does not clear on a day change.
     */
    public int getPositionTotalCount(int positionType) {
        int count = 0;
        ConcurrentHashMap<Integer, Integer> totalCounts = getPositionStats().totalCounts;
        if (!totalCounts.isEmpty()) {
            if (totalCounts.containsKey(positionType)) {
                Integer num = totalCounts.get(positionType);
                if (num != null) {
                    count = num.intValue();
                }
            }
        }
        return count;
    }

    /**
     * The nested class defers creating the instance until INSTANCE is first read, and the
     * class-loading rules make that creation happen once.
     */
    static class InstanceHolder {
        static final AdLoadCounter INSTANCE = new AdLoadCounter(null);
    }
}
