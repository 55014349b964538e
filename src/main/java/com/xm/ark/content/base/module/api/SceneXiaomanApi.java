package com.xm.ark.content.base.module.api;

/**
 * 小满场景
 */
public interface SceneXiaomanApi {

    /**
     * 模块未接入时的实现
     */
    class DefaultImpl implements SceneXiaomanApi {
    }
}
