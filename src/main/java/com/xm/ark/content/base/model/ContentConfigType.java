package com.xm.ark.content.base.model;

/**
 * 内容位类型
 */
public enum ContentConfigType {
    INFO("info"),
    HOT_SEARCH("hot_search");

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
