package com.xm.ark.content.base;

/**
 * 内容加载回调的公共部分
 */
public interface ContentListener {

    /**
     * 加载失败
     *
     * @param message 失败原因
     */
    void onLoadedError(String message);
}
