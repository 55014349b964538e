/*
 * Mutable holder for three device identifier strings, oaid, deviceid and cdid, each null until
 * set.
 */
package com.xm.ark.adcore.core;

/**
 * 设备标识：oaid、设备id、数盟 cdid
 */
public class MdidInfo {
    private String oaid;
    private String deviceid;
    /**
     * This is the value SceneAdModuleService.getCdId returns.
     */
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
