package com.xm.ark.adcore.logout;

/**
 * 注销前的提示，由应用实现（类名通过 SceneAdParams.Builder#setBeforeLogoutHint 传入，SDK 反射创建后执行）
 */
public interface IBeforeLogoutHint {
    void run();
}
