/*
 * Process-wide singleton holding the set of enabled log category keys. initEnableLog replaces the
 * whole set with the names of the given categories and skips nulls, so a null or empty array turns
 * every category off. isDisEnable returns true for any key not in the set.
 */
package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * 管理哪些日志类别已开启
 */
public class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private final Set<String> enabled = new HashSet<>();

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnableLog(LogConfigE[] configs) {
        enabled.clear();
        if (configs != null) {
            for (LogConfigE config : configs) {
                if (config != null) {
                    enabled.add(config.getValue());
                }
            }
        }
    }

    /**
     * 该类别的日志是否关闭
     */
    public synchronized boolean isDisEnable(String value) {
        return !enabled.contains(value);
    }
}
