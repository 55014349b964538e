package com.xm.ark.content.base.video;

/**
 * 小视频点击回调
 */
public interface VideoClickListener {
}
