/*
 * Keeps the tab list as one serialized string under a fixed key, and reads it back with an
 * empty-string default.
 */
package com.solvotor.shortvideo.module.main.model

import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.utils.KeyValueStore

object MainTabCache {
    private val cacheKey = StringDecoder.decode("")

    fun getCachedTabs(): String {
        return KeyValueStore.getString(cacheKey, "")
    }

    fun saveCachedTabs(cacheData: String) {
        // Input equal to this decoded value is not stored, so any earlier cached copy stays.
        if (cacheData == StringDecoder.decode("")) return
        KeyValueStore.putString(cacheKey, cacheData)
    }

}
