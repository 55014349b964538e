/*
 * Starts the tab-list request and hands the outcome to MainTabFetchCallback, which owns caching
 * and fallback, so the caller's callbacks run from that object.
 */
package com.solvotor.shortvideo.module.main.model

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.MainTabBean
import com.obraren.tool.network.NetworkClient

class MainTabRepository {

    fun fetchMainTabs(
        successCallback: (List<MainTabBean>) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val url = NetworkClient.buildUrl(StringDecoder.decode(""))

        NetworkClient.newRequest(url).execute(
            MainTabFetchCallback(
                successCallback,
                errorCallback
            )
        )
    }
}
