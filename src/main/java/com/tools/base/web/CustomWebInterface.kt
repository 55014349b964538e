/*
 * Exposes native actions to web pages through DSBridge. Each method takes the page's JSON
 * arguments and a CompletionHandler, but only some methods call complete. The others show UI,
 * navigate with ARouter or post values on LiveDataBus for native listeners. Calendar syncing runs
 * asynchronously: requestCalendar fetches data, CalendarResponseHandler receives it, and
 * CalendarSyncTask writes the events. These three share one JSONObject, a BooleanRef and the
 * page's handler until the final complete.
 */
package com.tools.base.web

import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.R
import com.tools.base.utils.AppContextHolder
import com.tools.base.utils.CustomToast
import com.tools.base.utils.FloatingTipWindow
import com.tools.base.utils.SettingsUtil
import com.xm.ark.base.utils.thread.ThreadUtils
import com.obraren.tool.utils.ThreadUtils2
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.NetworkClient

import org.json.JSONException
import org.json.JSONObject

import unnamed.AliPayHelper
import unnamed.CalendarManager
import unnamed.GlobalState
import unnamed.WechatHelper

import kotlin.jvm.internal.Ref

import wendu.dsbridge.CompletionHandler

@Keep
class CustomWebInterface {

    companion object {
        private val TAG = StringDecoder.decode("")

        const val ZERO = 0
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun showVideoTips(args: JSONObject, handler: CompletionHandler<String?>) {
        val message = args.optString(StringDecoder.decode(""))

        // The tip is dismissed after 6000 ms on the main thread. A newer tip shown within that
        // window can be closed by the earlier timer.
        FloatingTipWindow.getInstance().showBottomText(message)

        ThreadUtils2.runOnMainDelayed({
            FloatingTipWindow.getInstance().dismiss()
        }, 6000)
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun dismissVideoTips(args: JSONObject, handler: CompletionHandler<String?>) {
        // The handler is never completed, so the page gets no reply.
        FloatingTipWindow.getInstance().dismiss()
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun showDefaultVideoTips(args: JSONObject, handler: CompletionHandler<String?>) {
        val message = args.optString(StringDecoder.decode(""))

        // This works like showVideoTips but uses the video-tip layout with a fixed icon, and it
        // has the same 6000 ms auto-dismiss.
        FloatingTipWindow.getInstance().showVideoTip(message, R.drawable.icon_video_tips_icon)

        ThreadUtils2.runOnMainDelayed({
            FloatingTipWindow.getInstance().dismiss()
        }, 6000)
    }

    @JavascriptInterface
    fun jumpVideoChest(args: JSONObject, handler: CompletionHandler<String?>) {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 11)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation()
    }

    @JavascriptInterface
    fun jumpVideoTab(args: JSONObject, handler: CompletionHandler<String?>) {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 11)
                .navigation()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getCurrentVideoNum(args: JSONObject, handler: CompletionHandler<String?>) {
        val responseJson = JSONObject()
        try {
            // If put throws, the exception is only printed and the handler is not completed.
            responseJson.put(StringDecoder.decode(""), GlobalState.currentVideoNum)
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            responseJson.toString()
            handler.complete(responseJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun jumpCashTab(args: JSONObject, handler: CompletionHandler<String?>) {
        var inviteTab = args.optInt(StringDecoder.decode(""))

        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation()
    }

    @JavascriptInterface
    fun showToast(args: JSONObject, handler: CompletionHandler<String?>) {
        val message = args.optString(StringDecoder.decode(""))

        // JavascriptInterface methods run on a WebView background thread, so the toast is posted
        // to the UI thread.
        ThreadUtils.runInUIThread({
            CustomToast.showCustomToast(message)
        }, false)
    }

    @JavascriptInterface
    fun getRedCircleData(args: JSONObject, handler: CompletionHandler<String?>) {
        var title = args.optString(StringDecoder.decode(""))
        var desc = args.optBoolean(StringDecoder.decode(""))


        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(""), title)
        bundle.putBoolean(StringDecoder.decode(""), desc)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun cashPacketShow(args: JSONObject, handler: CompletionHandler<String?>) {
        LiveDataBus.postInt(StringDecoder.decode(""), 9999999)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getWechatMsg(args: JSONObject, handler: CompletionHandler<String?>) {
        // The handler is completed only inside this branch, with a success flag followed by
        // nickname, avatar, openId and unionId from WechatHelper.
        if (WechatHelper.isInstalled()) {
            val responseJson = JSONObject()
            responseJson.put(StringDecoder.decode(""), true)
            responseJson.put(StringDecoder.decode(""), WechatHelper.getNickname())
            responseJson.put(StringDecoder.decode(""), WechatHelper.getAvatar())
            responseJson.put(StringDecoder.decode(""), WechatHelper.getOpenId())
            responseJson.put(StringDecoder.decode(""), WechatHelper.getUnionId())
            handler.complete(responseJson.toString())
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun jumpLogin(args: JSONObject, handler: CompletionHandler<String?>) {
        // This only clears the stored login flag through SettingsUtil and sends no reply.
        SettingsUtil.setLogin(false)
    }

    @JavascriptInterface
    fun getAliPayLogin(args: JSONObject, handler: CompletionHandler<String?>) {
        val loginType = StringDecoder.decode("")
        // AliPayLoginCallback owns the handler from here, so any reply to the page comes through
        // it.
        val callback = AliPayLoginCallback(handler)
        val appId = StringDecoder.decode("")
        when (loginType) {
            StringDecoder.decode("") -> {
                AliPayHelper.login(appId, callback)
            }
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getLottieNum(args: JSONObject, handler: CompletionHandler<String?>) {
        val responseJson = JSONObject()

        val conveyInviteNum = args.optInt(StringDecoder.decode(""))
        val bonusRank = args.optInt(StringDecoder.decode(""))

        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")

        val bundle = Bundle()
        bundle.putInt(StringDecoder.decode(""), conveyInviteNum)
        bundle.putInt(StringDecoder.decode(""), bonusRank)

        // The reply is an empty JSON object sent before the bundle is posted, so the page is
        // answered before native listeners receive the two ints.
        handler.complete(responseJson.toString())

        LiveDataBus.postBundle(StringDecoder.decode(""), bundle)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun notBothClick(args: JSONObject, handler: CompletionHandler<String?>) {
        // This posts a constant 1 on LiveDataBus and does not answer the page.
        LiveDataBus.postInt(StringDecoder.decode(""), 1)
    }

    /**
     * 拉取日历信息
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun requestCalendar(args: JSONObject, handler: CompletionHandler<String?>) {
        val json = JSONObject()
        // The BooleanRef starts false and is shared by reference, so CalendarSyncTask can set it
        // and the final JSON reports it.
        val changed = Ref.BooleanRef()
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
                .execute(CalendarResponseHandler(json, changed, handler))
    }

    /**
     * 查询日历是否已启用
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getCalendarType(args: JSONObject, handler: CompletionHandler<String?>) {
        val json = JSONObject()
        // This checks synchronously through CalendarManager.hasEvent. The reply holds a constant
        // true flag followed by the lookup result.
        val enabled = CalendarManager.hasEvent(AppContextHolder.getInstance().getContext(),
                StringDecoder.decode(""))
        try {
            json.put(StringDecoder.decode(""), true)
            json.put(StringDecoder.decode(""), enabled)
            handler.complete(json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun launchCustomWebPage(performClickActionJsonObject: JSONObject, callBackFun: CompletionHandler<String>) {

    }

}
