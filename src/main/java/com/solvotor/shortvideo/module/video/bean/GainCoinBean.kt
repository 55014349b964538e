package com.solvotor.shortvideo.module.video.bean

/** 看视频得金币的结果，与 GainAdCoinBean 同一数据 */
typealias GainCoinBean = GainAdCoinBean
