/*
 * Callback that receives the lock screen style number and whether lock screen articles are on, the
 * same pair ConfigBean holds.
 */
package com.xm.ark.adcore.config;

/**
 * 锁屏配置结果回调
 */
public interface IConfigCallback {
    void onResult(int lockScreenStyle, boolean lockScreenArticle);
}
