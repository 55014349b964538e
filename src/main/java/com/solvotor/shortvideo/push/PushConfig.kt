package com.solvotor.shortvideo.push

/** 接口下发的推送规则，存下后按 PushBean 读取 */
typealias PushConfig = PushBean
