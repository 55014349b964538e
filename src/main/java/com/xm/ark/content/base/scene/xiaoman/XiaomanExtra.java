package com.xm.ark.content.base.scene.xiaoman;

/**
 * 小满页面交给宿主处理的功能
 */
public interface XiaomanExtra {

    void onFinishActivity();

    void onReceivedTitle(String title);
}
