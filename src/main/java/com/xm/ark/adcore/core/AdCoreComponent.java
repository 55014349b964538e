package com.xm.ark.adcore.core;

/**
 * 应用提供给广告SDK的组件（由 {@link SceneAdParams.Builder#setAdHolder} 传入）
 */
public interface AdCoreComponent {
}
