package com.xm.ark.content.base.info;

import com.xm.ark.content.base.ContentListener;

import java.util.List;

/**
 * 资讯模块加载回调
 */
public interface InfoListener extends ContentListener {

    /**
     * 资讯模块可用
     *
     * @param loader     资讯加载器
     * @param channelIds 频道列表
     */
    void onLoaded(InfoLoader loader, List<String> channelIds);
}
