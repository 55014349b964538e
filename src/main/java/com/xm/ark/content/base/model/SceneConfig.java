package com.xm.ark.content.base.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 场景（小满、聚享玩）配置
 */
@Keep
public class SceneConfig implements Serializable {

    public String id;

    public String sceneId;

    public String platformName;

    public String placeId;

    public String adId;

    public String adInsertId;

    public String getId() {
        return id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }
}
