package com.xm.ark.content.base.video;

/**
 * 小视频广告扩展回调
 */
public interface VideoADExpandListener {
}
