package com.solvotor.shortvideo.module.browser.search.bean

/** 一条搜索历史：关键词与搜索时间 */
data class SearchHistoryItem(val keyword: String, val time: Long)

/** 一条热搜：排名、标题、热度 */
data class HotSearchItem(val rank: Int, val title: String?, val hotCount: Int)

/** 搜索页热搜项，与 HotSearchItem 同一数据 */
typealias SearchHotItem = HotSearchItem
