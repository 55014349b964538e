/*
 * A mutable holder for one shown ad's name, id, price, platform and per-show id. It exposes price
 * and platform under two getter names each.
 */
package com.xm.ark.adcore.ad.data;

public class AdPlatformInfoBean {
    private String adName;
    private double price;

    private String platform;
    private String adId;

    public void setAdName(String adName){
        this.adName = adName;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public double getPrice() {
        return price;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Set separately from the other fields and not derived from them; it is null until
     * setSnowflakeId is called.
     */
    private String snowflakeId;

    /**
     * 广告的 ecpm（即价格）
     */
    public double getEcpm() {
        // Returns the same field as getPrice, so setPrice(12.5) makes both return 12.5.
        return price;
    }

    /**
     * 广告来源（平台）
     */
    public String getSourceId() {
        // Returns the same field as getPlatform, so setPlatform changes both.
        return platform;
    }

    /**
     * 本次展示的唯一标识
     */
    public String getSnowflakeId() {
        return snowflakeId;
    }

    public void setSnowflakeId(String snowflakeId) {
        this.snowflakeId = snowflakeId;
    }
}
