package com.xm.ark.adcore.global;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 进程相关常量
 */
public interface IProcess {

    /**
     * 不初始化广告SDK的进程（各广告平台、推送的独立进程），按进程名匹配
     */
    Set<String> SKIPPED_PROCESSES = Collections.unmodifiableSet(new HashSet<>());
}
