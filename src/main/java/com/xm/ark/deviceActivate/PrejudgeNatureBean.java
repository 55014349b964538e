/*
 * Fastjson-mapped result of a prejudge request; fields bind by their JSONField names, and @Keep
 * retains them. isNature lets the local isLogicNature override take precedence over the server's
 * isNatureChannel.
 */
package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class PrejudgeNatureBean {

    public int code;
    @JSONField(name = "activityChannel")
    public String activityChannel;

    /**
     * Defaults to true, so a response without this field reads as nature.
     */
    @JSONField(name = "isNatureChannel")
    public boolean isNatureChannel = true;

    // 是否命中黑名单城市 true 黑名单  false 非黑名单
    @JSONField(name = "currentCityIsBlack")
    public boolean currentCityIsBlack;

    @JSONField(name = "currentCity")
    public String currentCity;

    /**
     * Defaults to 1 when the JSON omits it.
     */
    @JSONField(name = "attributionCount")
    public int attributionCount = 1;

    @JSONField(name = "attributionType")
    public int attributionType;

    @JSONField(name = "isAttributionSuccess")
    public boolean isAttributionSuccess;

    @JSONField(name = "packageNameList")
    public List<String> packageNameList;

    @JSONField(name = "secondaryAttribution")
    public SecondaryAttributionBean secondaryAttribution;

    /**
     * 本地修改是否自然量的逻辑
     */
    public Boolean isLogicNature;

    /**
     * 判断是否是自然量
     */
    public boolean isNature() {
        // A non-null override wins. For example, isLogicNature FALSE with isNatureChannel true
        // returns false; with isLogicNature null, the result is isNatureChannel.
        if (isLogicNature != null) {
            return isLogicNature.booleanValue();
        } else {
            return isNatureChannel;
        }
    }
}
