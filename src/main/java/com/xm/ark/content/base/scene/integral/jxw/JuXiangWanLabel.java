package com.xm.ark.content.base.scene.integral.jxw;

/**
 * 聚享玩展示的模块（名称即传给聚享玩的模块参数）
 */
public enum JuXiangWanLabel {
    all,
    isfast_ispuzzle_isfish_ismobile
}
