/*
 * Holds one grouping config entry: a numeric code, a status, a description, a product id, a device
 * last letter and a configData string. The fields are plain get/set pairs. getAbValue parses
 * configData as JSON with fastjson and reads one string key from it, returning an empty string
 * when the object or the value is missing. ConfigListCallback uses getCode as the key when storing
 * entries.
 */
package com.solvotor.shortvideo.module.ab;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvotor.shortvideo.StringDecoder;

@Keep
public class ListGroupingConfigInfo {

    private long id;
    private String deviceLastLetter;

    /**
     * Parses configData afresh on every call, so later setConfigData changes show up at once.
     * Callers never get null back: a missing object or key both yield an empty string.
     */
    public String getAbValue() {
        JSONObject jsonObject = JSON.parseObject(configData);
        if (jsonObject == null) {
            return "";
        }
        final String abValue = jsonObject.getString(StringDecoder.decode(""));
        return abValue == null ? "" : abValue;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrdId() {
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String prdId;
    private String desc;
    private String configData;
    private int status;
}
