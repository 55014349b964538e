/*
 * Receives the fastjson-mapped ECPM response: one list keyed by ad type and one keyed by platform
 * and code id. Both item types sort by their key, then newest first.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Objects;

public class EcpmResponseBean {

    @JSONField(name = "seriesEcpmList")
    public List<EcpmSeriesItem> seriesEcpms;

    @JSONField(name = "adIdEcpmList")
    public List<EcpmAdIdItem> adIdEcpms;

    /**
     * Raw Comparable: compareTo casts its argument, so comparing with another type throws
     * ClassCastException.
     */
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
                // Ascending adType comes first: an item with adType 1 sorts before one with adType
                // 2, whatever their times.
                return Integer.compare(this.adType, other.adType);
            }
            // The arguments are swapped so that later execTime sorts first: with equal adType, an
            // item at 200 comes before one at 100.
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
            // Platform decides first; codeId is compared only when the platforms are equal, and
            // execTime only when both are equal.
            if (!Objects.equals(this.adPlatform, other.adPlatform) || !Objects.equals(this.codeId, other.codeId)) {
                return !Objects.equals(this.adPlatform, other.adPlatform) ? compareText(this.adPlatform, other.adPlatform) : compareText(this.codeId, other.codeId);
            }
            // As in EcpmSeriesItem, the newer execTime comes first within the same platform and
            // code id.
            return Long.compare(other.execTime, this.execTime);
        }

        private static int compareText(String text, String other) {
            // A null sorts before any non-null; two nulls never reach here, because equal values
            // are filtered out by Objects.equals first.
            return text == null ? -1 : other == null ? 1 : text.compareTo(other);
        }
    }
}
