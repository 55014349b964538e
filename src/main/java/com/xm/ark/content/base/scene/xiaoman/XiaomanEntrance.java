package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小满场景入口
 */
public interface XiaomanEntrance {

    /**
     * 模块未接入时的入口
     */
    class FunctionXiaomanEntrance implements XiaomanEntrance {
    }
}
