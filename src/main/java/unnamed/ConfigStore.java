/*
 * Persists ad configuration beans and request counters as JSON strings in one private
 * SharedPreferences file, using fastjson for the conversion. Each key is KEY_PREFIX plus a class's
 * simple name. Per-position configs also append the ad key, so renaming one of those classes
 * changes its key and leaves the old data unread. Loaders turn missing or unparsable data into
 * null or a fresh empty object instead of throwing. Savers write asynchronously through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.config.UploadConfig;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置与请求计数的本地存储（JSON 存于 SharedPreferences）
 */
public class ConfigStore {

    /** 计数保存的版本标记 */
    public static int initFlag = 1;

    /**
     * Name of the single preferences file; every read and write goes through prefs().
     */
    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String KEY_PREFIX = StringDecoder.decode("");

    /**
     * Per-position keys append the ad key, giving the prefix, then PositionConfigBean, then the ad
     * key. Java string concatenation turns a null ad key into the text null.
     */
    private static final String KEY_POSITION = KEY_PREFIX + PositionConfigBean.class.getSimpleName();

    private static final String KEY_HIGH_ECPM = KEY_PREFIX + HighEcpmPositionConfigBean.class.getSimpleName();

    private static final String KEY_GLOBAL = KEY_PREFIX + GlobalConfigBean.class.getSimpleName();

    private static final String KEY_UPLOAD = KEY_PREFIX + UploadConfig.class.getSimpleName();

    private static final String KEY_APP_SOURCE = KEY_PREFIX + AdSourceIDConfig.class.getSimpleName();

    /**
     * Uses Map's simple name, so the key is the prefix followed by Map.
     */
    private static final String KEY_POSITION_ID_MAP = KEY_PREFIX + Map.class.getSimpleName();

    private static final String KEY_DAILY = KEY_PREFIX + DailyStats.class.getSimpleName();

    private static final String KEY_POSITION_STATS = KEY_PREFIX + PositionStats.class.getSimpleName();

    private static final String KEY_SOURCE_STATS = KEY_PREFIX + SourceStats.class.getSimpleName();

    /**
     * 每天的广告请求次数
     */
    public static class DailyStats {
        /**
         * Stored and loaded as is; nothing in this class compares it with the current time.
         */
        public long timestamp;
        public ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
    }

    /**
     * 各广告位的请求、填充、展示次数
     */
    public static class PositionStats {
        public long timestamp;
        /**
         * Each of the three maps is keyed by an integer position id and holds an integer count.
         */
        public ConcurrentHashMap<Integer, Integer> requestCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> sourceCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> totalCounts = new ConcurrentHashMap<>();
    }

    /**
     * 各广告源的请求次数
     */
    public static class SourceStats {
        public long timestamp;
        public ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
    }

    /**
     * The file is fetched on every call from the Application that Utils.getApp returns, so that
     * library must already be initialized.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void save(String key, Object value) {
        // Saving null writes a null string, and SharedPreferences treats that as removing the key,
        // so a later load returns null.
        prefs().edit().putString(key, value == null ? null : JSON.toJSONString(value)).apply();
    }

    private static <T> T load(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        // A missing or empty string means nothing has been saved yet.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Corrupt JSON is logged and treated as absent instead of propagating.
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PositionConfigBean getPositionConfig(String adKey) {
        return load(KEY_POSITION + adKey, PositionConfigBean.class);
    }

    public static void savePositionConfig(String adKey, PositionConfigBean config) {
        save(KEY_POSITION + adKey, config);
    }

    /**
     * 本地缓存的广告位配置（标记为本地缓存）
     */
    public static PositionConfigBean getLocalConfig(String adPosId) {
        // Marks a found config as a local cache copy through setLocalCacheConfig; a missing config
        // stays null.
        PositionConfigBean config = getPositionConfig(adPosId);
        if (config != null) {
            config.setLocalCacheConfig(true);
        }
        return config;
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        return load(KEY_HIGH_ECPM, HighEcpmPositionConfigBean.class);
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        save(KEY_HIGH_ECPM, config);
    }

    public static GlobalConfigBean getLocalGlobalConfig() {
        return load(KEY_GLOBAL, GlobalConfigBean.class);
    }

    public static void saveGlobalConfig(GlobalConfigBean config) {
        save(KEY_GLOBAL, config);
    }

    public static UploadConfig getLocalUploadConfig() {
        return load(KEY_UPLOAD, UploadConfig.class);
    }

    public static void saveUploadConfig(UploadConfig config) {
        save(KEY_UPLOAD, config);
    }

    /**
     * 保存服务端下发的广告源配置（JSON 数组）
     */
    public static void saveAppSourceConfig(String configSources) {
        // The string is stored exactly as given, without fastjson; getAdSourceIdConfigs later
        // parses it as a JSON array.
        prefs().edit().putString(KEY_APP_SOURCE, configSources).apply();
    }

    /**
     * 广告源配置，按平台索引
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        // Always returns a map, which is empty when nothing is stored or parsing fails.
        Map<String, AdSourceIDConfig> configs = new HashMap<>();
        String json = prefs().getString(KEY_APP_SOURCE, null);
        if (TextUtils.isEmpty(json)) {
            return configs;
        }
        try {
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    // Entries without a platform are skipped. When two entries share a platform,
                    // the later one in the array replaces the earlier.
                    if (config != null && config.platform != null) {
                        configs.put(config.platform, config);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configs;
    }

    public static void savePositionIdMap(Map<String, String> map) {
        save(KEY_POSITION_ID_MAP, map);
    }

    /**
     * 保存的产品位到广告位映射
     */
    public static Map<String, String> getLocalDefaultMap() {
        // Parsing with a TypeReference keeps the generic HashMap<String, String> type. Unlike
        // getAdSourceIdConfigs, this returns null rather than an empty map when data is absent or
        // corrupt.
        String json = prefs().getString(KEY_POSITION_ID_MAP, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static DailyStats loadDailyStats() {
        DailyStats stats = load(KEY_DAILY, DailyStats.class);
        // Never returns null: a fresh, empty DailyStats stands in for missing or corrupt data.
        return stats != null ? stats : new DailyStats();
    }

    public static void saveDailyStats(DailyStats stats) {
        save(KEY_DAILY, stats);
    }

    public static PositionStats loadPositionStats() {
        PositionStats stats = load(KEY_POSITION_STATS, PositionStats.class);
        if (stats == null) {
            return new PositionStats();
        }
        // fastjson omits null fields when it serializes, so a map saved as null comes back
        // missing. Each missing map is replaced with an empty one so callers can use all three
        // without null checks.
        if (stats.requestCounts == null) {
            stats.requestCounts = new ConcurrentHashMap<>();
        }
        if (stats.sourceCounts == null) {
            stats.sourceCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalCounts == null) {
            stats.totalCounts = new ConcurrentHashMap<>();
        }
        return stats;
    }

    public static void savePositionStats(PositionStats stats) {
        save(KEY_POSITION_STATS, stats);
    }

    public static SourceStats loadSourceStats() {
        SourceStats stats = load(KEY_SOURCE_STATS, SourceStats.class);
        // Never returns null: a fresh, empty SourceStats stands in for missing or corrupt data.
        return stats != null ? stats : new SourceStats();
    }

    public static void saveSourceStats(SourceStats stats) {
        save(KEY_SOURCE_STATS, stats);
    }
}
