package com.xm.ark.content.base.model;

/**
 * 内容位平台
 */
public enum ContentConfigPlatform {
    BAIDU("baidu");

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
