/*
 * Sends the request for one page of the video list to the lazyWallPaper list endpoint. Results
 * come back only through the given IResponse callback, and the function itself returns nothing.
 */
package com.obraren.videostream.vm

import com.tools.base.utils.MmkvStore
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.videostream.VideoPlayerEngine
import unnamed.RequestBuilder

fun fetchPage(networkResultHelper: IResponse<String>, page : Int) {
    val adCode = VideoPlayerEngine.adCode.equals("A", true)
    if (adCode) {
        System.currentTimeMillis()
        MmkvStore.getLong("key_new_user_video_resource", 0L)
    }
    val type = VideoPlayerEngine.adCode
    val currentTimeMillis = System.currentTimeMillis()
    MmkvStore.getLong("key_new_user_video_resource", 0L)
    val server: RequestBuilder = NetworkClient.newRequest(NetworkClient.buildUrl("tool-activity-service/api/lazyWallPaper/new/list"))

    // Every parameter here is fixed except pageNum: categoryId 1, type 1, pageType 4, 20 items per
    // page, newUser false.
    server.addParam("categoryId", 1)
    server.addParam("type", 1)
    server.addParam("pageNum", page)
    server.addParam("pageType", 4)
    server.addParam("pageSize", 20)
    server.addParam("newUser", false)
    // Starts the request; the callback's onSuccess or onFailure delivers the outcome.
    server.execute(networkResultHelper)
}
