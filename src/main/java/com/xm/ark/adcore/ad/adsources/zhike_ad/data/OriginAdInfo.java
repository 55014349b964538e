/*
 * A serializable holder for one ad's placement, style, source, source id and type, with plain
 * getters and setters and value-based equality. equals and hashCode read the same five fields, so
 * two instances with equal values act as the same key in a map or set. toString joins all five
 * values with separator text produced by StringDecoder.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.data;

import com.solvotor.shortvideo.StringDecoder;

import java.io.Serializable;

public class OriginAdInfo implements Serializable {

    private int adPlacement;
    private String adSource;
    private int ad_style;
    private String ad_source_id;
    private String adType;

    /**
     * A subclass that overrides this to reject plain OriginAdInfo objects makes equality fail in
     * both directions, because equals asks the other object rather than itself.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OriginAdInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OriginAdInfo)) return false;
        OriginAdInfo other2 = (OriginAdInfo)o;
        // The check runs on the other object, not on this one, so a.equals(b) and b.equals(a)
        // agree even when only one side is a subclass.
        if (!other2.canEqual(this)) return false;
        // The two int fields are compared first. The three strings follow, where two nulls count
        // as equal and a null against a value does not.
        if (this.getAdPlacement() != other2.getAdPlacement()) return false;
        if (this.getAd_style() != other2.getAd_style()) return false;
        Object this$adSource = this.getAdSource();
        Object other$adSource = other2.getAdSource();
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource)) return false;
        Object this$ad_source_id = this.getAd_source_id();
        Object other$ad_source_id = other2.getAd_source_id();
        if (this$ad_source_id == null ? other$ad_source_id != null : !this$ad_source_id.equals(other$ad_source_id)) return false;
        Object this$adType = this.getAdType();
        Object other$adType = other2.getAdType();
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) return false;
        return true;
    }

    public int getAdPlacement() {
        return this.adPlacement;
    }

    public String getAdSource() {
        return this.adSource;
    }

    public String getAdType() {
        return this.adType;
    }

    public String getAd_source_id() {
        return this.ad_source_id;
    }

    public int getAd_style() {
        return this.ad_style;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + fieldHash, and a null string contributes 43.
        // For example, placement 2, style 0 and three null strings give 61, then 3599, then
        // 212384, then 12530699, then 739311284.
        int result = 1;
        result = result * 59 + this.getAdPlacement();
        result = result * 59 + this.getAd_style();
        Object $adSource = this.getAdSource();
        result = result * 59 + ($adSource == null ? 43 : $adSource.hashCode());
        Object $ad_source_id = this.getAd_source_id();
        result = result * 59 + ($ad_source_id == null ? 43 : $ad_source_id.hashCode());
        Object $adType = this.getAdType();
        result = result * 59 + ($adType == null ? 43 : $adType.hashCode());
        return result;
    }

    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAd_source_id(String ad_source_id) {
        this.ad_source_id = ad_source_id;
    }

    public void setAd_style(int ad_style) {
        this.ad_style = ad_style;
    }

    @Override
    public String toString() {
        // Each value sits after a label decoded at call time, and a null string field is appended
        // as the text null.
        return new StringBuilder()
        	.append(StringDecoder.decode("")).append(this.getAdPlacement())
            .append(StringDecoder.decode("")).append(this.getAdSource())
            .append(StringDecoder.decode("")).append(this.getAd_source_id())
            .append(StringDecoder.decode("")).append(this.getAd_style())
            .append(StringDecoder.decode("")).append(this.getAdType())
            .append(StringDecoder.decode("")).toString();
    }
}
