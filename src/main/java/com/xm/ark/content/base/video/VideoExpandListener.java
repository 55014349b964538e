package com.xm.ark.content.base.video;

/**
 * 小视频扩展回调
 */
public interface VideoExpandListener {
}
