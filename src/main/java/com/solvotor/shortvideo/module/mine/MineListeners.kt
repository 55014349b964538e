package com.solvotor.shortvideo.module.mine

/** 我的页“隐私政策”行，与 PolicyClickListener 同一动作 */
typealias MinePolicyClickListener = PolicyClickListener

/** 简版我的页“意见反馈”行，与 FeedbackClickListener 同一动作 */
typealias LoveMineFeedbackListener = FeedbackClickListener
