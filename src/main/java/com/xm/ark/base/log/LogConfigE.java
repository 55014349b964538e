/*
 * Log categories that can be switched on one by one; each carries a decoded description, while
 * getValue returns the constant's name as its key.
 */
package com.xm.ark.base.log;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 可单独开关的日志类别
 */
public enum LogConfigE {
    USER_TAG(StringDecoder.decode("")),
    AD_LOAD(StringDecoder.decode("")),
    AD_SOURCE(StringDecoder.decode(""));

    private final String desc;

    LogConfigE(String desc) {
        this.desc = desc;
    }

    /**
     * 日志类别的标识
     */
    public String getValue() {
        return name();
    }

    public String getDesc() {
        return desc;
    }
}
