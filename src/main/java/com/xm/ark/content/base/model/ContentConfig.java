package com.xm.ark.content.base.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 内容位配置（后台下发）
 */
@Keep
public class ContentConfig implements Serializable {

    // 百度资讯默认频道：推荐
    private static final int DEFAULT_CHANNEL_ID = 1090;

    public String contentPosId;

    public String contentPosName;

    // 内容类型，见 ContentConfigType
    public String type;

    // 内容平台，见 ContentConfigPlatform
    public String platform;

    // 平台资源位（如百度 appId）
    public String sourceId;

    public String adPosId;

    public String stgId;

    public List<String> channelIds;

    private String sessionId;

    /**
     * 第一个频道，未配置时为默认频道
     */
    public int getChannelId() {
        if (channelIds != null && !channelIds.isEmpty()) {
            try {
                return Integer.parseInt(channelIds.get(0));
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_CHANNEL_ID;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
