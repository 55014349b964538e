/*
 * Mutable bean holding one cached ad's source, type, ECPM, request ID, cache time, placement ID
 * and priority. equals and hashCode cover only source, type, ECPM, request ID and cache time, so
 * beans that differ only in placement ID or priority compare equal and hash alike. toString writes
 * those same five fields in that order.
 */
package com.xm.ark.adcore.core.bean;

import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

import unnamed.StringHelper;

public class AdInfoBean {
    private String adSource;

    private String adType;

    private double ecpm;

    private String requestId;

    private long cacheTime;

    private String placementId;

    private int priority;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public AdInfoBean() {
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdInfoBean)) return false;
        final AdInfoBean other = (AdInfoBean) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which
        // keeps equals consistent with the doubleToLongBits hash below.
        if (Double.compare(this.ecpm, other.ecpm) != 0) return false;
        if (this.cacheTime != other.cacheTime) return false;
        final Object this$adSource = this.adSource;
        final Object other$adSource = other.adSource;
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource)) return false;
        final Object this$adType = this.adType;
        final Object other$adType = other.adType;
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) return false;
        final Object this$requestId = this.requestId;
        final Object other$requestId = other.requestId;
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId)) return false;
        return true;
    }

    public int hashCode() {
        // Each field folds in as result*59 + fieldHash, and a null object field adds 43. Example:
        // with ECPM 0.0, cache time 0 and adSource null, result goes 1, 59, 3481, then 3481*59+43
        // = 205422.
        final int PRIME = 59;
        int result = 1;
        final long $ecpm = Double.doubleToLongBits(this.ecpm);
        // A long is folded to an int by XORing its high 32 bits into its low 32 bits, the same way
        // Long.hashCode does.
        result = result * PRIME + (int) ($ecpm >>> 32 ^ $ecpm);
        final long $cacheTime = this.cacheTime;
        result = result * PRIME + (int) ($cacheTime >>> 32 ^ $cacheTime);
        final Object $adSource = this.adSource;
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $adType = this.adType;
        result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
        final Object $requestId = this.requestId;
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        return result;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public String getAdType() {
        return this.adType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public String getAdSource() {
        return this.adSource;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringHelper.appendDecodedPair(sb, this.adSource, "");
        StringHelper.appendDecodedPair(sb, this.adType, "");
        sb.append(this.ecpm);
        sb.append(StringDecoder.decode(""));
        StringHelper.appendDecodedPair(sb, this.requestId, "");
        return sb.append(this.cacheTime)
                .append(StringDecoder.decode(""))
                .toString();
    }

    /**
     * Returns the same adSource field as getAdSource.
     */
    public String getSourceId() {
        return adSource;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
