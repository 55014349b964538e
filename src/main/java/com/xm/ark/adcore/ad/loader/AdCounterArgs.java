/*
 * Carries no state; the private constructor allows instances only from inside this class.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 创建展示计数器时的参数（当前无参数，计数从本地存储读取）
 */
final class AdCounterArgs {
    private AdCounterArgs() {
    }
}
