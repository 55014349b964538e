/*
 * Turns the tab-list network response into the caller's two callbacks. Fresh results are written
 * to MainTabCache, and the cached copy is replayed when the server succeeds with null.
 */
package com.solvotor.shortvideo.module.main.model

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.MainTabBean
import com.obraren.tool.network.response.IResponse

class MainTabFetchCallback(
    private val successCallback: (List<MainTabBean>) -> Unit,
    private val errorCallback: (String) -> Unit
) : IResponse<List<MainTabBean>?> {
    override fun onFailure(code: String?, msg: String?) {
        errorCallback(StringDecoder.decode(""))
    }

    override fun onSuccess(t: List<MainTabBean>?) {
        var result = t

        // Any non-null list, even an empty one, overwrites the cache as JSON.
        if (result != null) {
            val cacheData = JSON.toJSONString(result)
            MainTabCache.saveCachedTabs(cacheData)
        } else if (!TextUtils.isEmpty(MainTabCache.getCachedTabs())) {
            result = JSON.parseArray(
                MainTabCache.getCachedTabs(), MainTabBean::class.java
            )
        }

        // The error fires only when both the response and the cache give nothing; onFailure never
        // consults the cache.
        result?.let(successCallback) ?: errorCallback(StringDecoder.decode(""))
    }
}
