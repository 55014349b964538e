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
}
