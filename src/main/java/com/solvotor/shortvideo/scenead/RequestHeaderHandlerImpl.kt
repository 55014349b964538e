/*
 * Returns the JSON header object that RequestHeaderBuilder builds for the given context,
 * unchanged.
 */
package com.solvotor.shortvideo.scenead

import android.content.Context
import com.obraren.tool.network.RequestHeaderBuilder
import org.json.JSONObject

/**
 * SDK 请求时附带应用的公共请求头
 */
class RequestHeaderHandlerImpl {
    fun getRequestHeader(context: Context): JSONObject = RequestHeaderBuilder.buildHeader(context)
}
