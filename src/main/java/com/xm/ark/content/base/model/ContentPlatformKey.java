package com.xm.ark.content.base.model;

import androidx.annotation.Keep;

/**
 * 各内容平台的密钥
 */
@Keep
public class ContentPlatformKey {

    public String platform;

    public String platformType;

    public String appId;

    public String appKey;

    public String appPartner;

    public String appWebKey;

    public String appSecureKey;
}
