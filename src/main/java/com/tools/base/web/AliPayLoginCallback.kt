/*
 * Turns an AliPayHelper login result into a JSON string and completes the page's pending dsbridge
 * call with it.
 */
package com.tools.base.web

import com.solvotor.shortvideo.StringDecoder

import org.json.JSONObject

import unnamed.AliPayHelper

import wendu.dsbridge.CompletionHandler

/**
 * 支付宝登录结果交回页面
 */
internal class AliPayLoginCallback(private val handler: CompletionHandler<String?>) : AliPayHelper.Callback {
    override fun onResult(success: Boolean, authCode: String?) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), success)
        // A null authCode is sent as an empty string, so this field is put on every call.
        json.put(StringDecoder.decode(""), authCode ?: "")
        handler.complete(json.toString())
    }
}
