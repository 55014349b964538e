package com.solvotor.shortvideo.scenead

/**
 * 广告 SDK 的应用侧配置入口
 */
class SceneAdConfig {
    companion object
}
