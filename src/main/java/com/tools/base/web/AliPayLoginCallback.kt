package com.tools.base.web

import org.json.JSONObject

import unnamed.AliPayHelper

import wendu.dsbridge.CompletionHandler

/**
 * 支付宝登录结果回传给网页
 */
internal class AliPayLoginCallback(private val handler: CompletionHandler<String?>) : AliPayHelper.LoginCallback {
    override fun onLoginResult(success: Boolean, authCode: String?) {
        val json = JSONObject()
        json.put("success", success)
        json.put("authCode", authCode ?: "")
        handler.complete(json.toString())
    }
}
