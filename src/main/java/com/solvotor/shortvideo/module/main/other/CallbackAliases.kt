package com.solvotor.shortvideo.module.main.other

/** 金元宝提现请求回调，与 WithdrawResponseCallback 同一处理 */
typealias WithdrawGoldCallback = WithdrawResponseCallback

/** 微信登录后领取奖励的回调，与 LotteryDoubleResultDialogLoginWeChatReward2 同一处理 */
internal typealias LoginWeChatRewardCallback = LotteryDoubleResultDialogLoginWeChatReward2
