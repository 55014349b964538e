/*
 * JSON-mapped global ad configuration: win and loss prices held as strings, source config, project
 * id, per-item timing, show limits and frequency switches. In the show-limit part, two fields
 * arrive as raw JSON strings and are parsed into typed values only on first access, and the parsed
 * result is then cached.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

public class GlobalConfigBean {

    /**
     * The JSON key faPrice fills lossPrice and wiPrice fills winPrice; both stay strings here.
     */
    @JSONField(name = "faPrice")
    public String lossPrice;
    @JSONField(name = "wiPrice")
    public String winPrice;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;


    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "configs")
    public List<ConfigItem> configs;

    @JSONField(name = "adShowLimitConfig")
    public AdShowLimitConfig adShowLimitConfig;

    @JSONField(name = "adFrequencyConfig")
    public AdFrequencyConfig adFrequencyConfig;

    /**
     * 广告缓存监控的开关
     */
    public static class AdFrequencyConfig {
        @JSONField(name = "cacheMonitorSwitch")
        public int cacheMonitorSwitch;

        @JSONField(name = "keepInBackgroundSwitch")
        public int keepInBackgroundSwitch;
    }

    public static class AdShowLimitConfig {

        @JSONField(name = "positionTypeLimitStatus")
        public int limitStatus;
        @JSONField(name = "platformLimit")
        public String platformLimitJson;
        private PlatformLimitConfig platformLimitCache;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimitJson;

        private Map<Integer, Integer> positionTypeLimitCache;

        /**
         * Returns null while the JSON string is null; otherwise it parses once and keeps the
         * result, so changing positionTypeLimitJson after the first successful parse does not
         * change what is returned.
         */
        public Map<Integer, Integer> getPositionTypeLimit() {
            if (positionTypeLimitJson == null) {
                return null;
            }
            if (positionTypeLimitCache == null) {
                positionTypeLimitCache = JSON.parseObject(positionTypeLimitJson, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            return positionTypeLimitCache;
        }

        /**
         * Works like getPositionTypeLimit: null when there is no JSON, otherwise the first parse
         * is cached and reused.
         */
        public PlatformLimitConfig getPlatformLimit() {
            if (platformLimitJson == null) {
                return null;
            }
            if (platformLimitCache == null) {
                platformLimitCache = JSON.parseObject(platformLimitJson, PlatformLimitConfig.class);
            }
            return platformLimitCache;
        }

        /**
         * Holds a total limit and one limit per platform; any key missing from the JSON leaves its
         * int at 0.
         */
        public static class PlatformLimitConfig {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            /**
             * 穿山甲
             */
            @JSONField(name = "csjLimit")
            public int csjLimit;
            /**
             * 广点通
             */
            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            /**
             * 快手
             */
            @JSONField(name = "ksLimit")
            public int ksLimit;

            /**
             * 百度
             */
            @JSONField(name = "bdLimit")
            public int bdLimit;
        }

    }

    /**
     * All fields are ints, so any key absent from the JSON reads as 0.
     */
    public static class ConfigItem {
        @JSONField(name = "id")
        public int itemId;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "stratifyBestWaiting")
        public int stratifyBestWaiting;

    }

}
