/*
 * JSON-mapped settings for active reporting: an upload rate, a list of positions to report as
 * missing, and a nested ad request frequency config.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UploadConfig {

    /**
     * 主动上报频率
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * 需要主动上报缺失广告位
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "adReqFreqConfigDto")
    public FrequencyConfig adReqFreqConfig;

    public static class FrequencyConfig {

        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus; // 默认为false
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        /**
         * Like the other int fields, fillSkipRate reads as 0 when the key is absent.
         */
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
    }
}
