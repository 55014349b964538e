package com.solvotor.shortvideo.module.fake

/** 常识答题：答完 2 秒后记分并翻到下一题 */
typealias DelayedPageUpdate = NextCommonSenseTask

/** 成语答题：答完 2 秒后记分并翻到下一题 */
typealias IdiomDelayedPageUpdate = NextQuestionTask
