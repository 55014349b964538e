package com.solvotor.shortvideo.module.video.model

/** 金元宝提现请求，即 RewardApiKt */
typealias WithdrawModel = RewardApiKt
