package com.xm.ark.content.base.scene.integral.jxw;

/**
 * 聚享玩启动结果
 */
public interface JuXiangWanListener {

    void onSuccess();

    void onError(String message);
}
