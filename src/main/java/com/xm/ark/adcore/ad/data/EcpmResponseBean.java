package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponseBean {

    @JSONField(name = "seriesEcpmList")
    public List<EcpmSeriesItem> seriesEcpms;

    @JSONField(name = "adIdEcpmList")
    public List<EcpmAdIdItem> adIdEcpms;

    public static class EcpmSeriesItem implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "adType")
        public int adType;

        @Override
        public int compareTo(Object o) {
            EcpmSeriesItem other = (EcpmSeriesItem) o;
            if (this == other) {
                return 0;
            }
            if (this.adType != other.adType) {
                return Integer.compare(this.adType, other.adType);
            }
            return Long.compare(other.execTime, this.execTime);
        }
    }

    public static class EcpmAdIdItem implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;


        @Override
        public int compareTo(Object o) {
            EcpmAdIdItem other = (EcpmAdIdItem) o;
            if (this == other) {
                return 0;
            }
            if (!this.adPlatform.equals(other.adPlatform) || !this.codeId.equals(other.codeId)) {
                return !this.adPlatform.equals(other.adPlatform) ? this.adPlatform.compareTo(other.adPlatform) : this.codeId.compareTo(other.codeId);
            }
            return Long.compare(other.execTime, this.execTime);
        }
    }
}
