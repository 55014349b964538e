package com.xm.ark.content.baidu;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * 百度资讯页的扩展能力
 */
public interface IBaiduExpand {

    CpuAdView getContentView();

    /**
     * 拉取下一页
     */
    void requestData();
}
