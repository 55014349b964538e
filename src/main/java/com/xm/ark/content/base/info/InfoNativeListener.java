package com.xm.ark.content.base.info;

import java.util.List;

/**
 * 资讯原生数据回调
 */
public interface InfoNativeListener {

    void onLoadedContent(String channelId, List<InfoData> infoList);

    void onLoadedContentError(String message);
}
