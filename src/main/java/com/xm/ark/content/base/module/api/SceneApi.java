package com.xm.ark.content.base.module.api;

/**
 * 场景入口
 */
public interface SceneApi {

    SceneXiaomanApi launchXiaoman(String token);

    SceneJuXiangWanApi launchJuXiangWan(String token);
}
