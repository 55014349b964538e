package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 二次归因信息
 */
@Keep
public class SecondaryAttributionBean {

    // 二次归因召回时间
    @JSONField(name = "reCallTime")
    public long reCallTime;
}
