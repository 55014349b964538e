/*
 * Completes an eCPM report held on EcpmVideoActivity once a request returns a Long. On failure it
 * marks the report with code 1, posts it as an event and closes the activity. On success it stamps
 * the activity's adRecord with the returned value and the report's ecpm, then encrypts the
 * record's JSON with the app id and secret into signE. It then sends a follow-up request handled
 * by EcpmReportResponse, publishes the report on LiveDataBus and AdCoreConfig, and finishes the
 * activity. The activity's sceneKey carries the last signature between calls so that a repeated
 * one can be flagged.
 */
package com.solvotor.shortvideo.module.ecpm

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.xm.ark.adcore.core.AdCoreConfig
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.ProviderRouter
import com.obraren.tool.utils.AesCipher
import unnamed.RequestBuilder
import unnamed.createGson

class EcpmResponseHandler(val activity: EcpmVideoActivity) : IResponse<Long?> {
    override fun onFailure(code: String?, msg: String?) {
        activity.ecpmReport.code = 1
        activity.ecpmReport.error_message = StringDecoder.decode("")
        AdCoreConfig.postEvent(
            StringDecoder.decode(""),
            createGson().toJson(activity.ecpmReport)
        )
        activity.finish()
    }

    override fun onSuccess(data: Long?) {
        try {
            // data may be null, which leaves the record's timestamp null.
            activity.adRecord.timestamp = data
            activity.adRecord.ecpm = activity.ecpmReport.ecpm
            val appId: String =
                ProviderRouter.getInstance().diProvider.appId
            val appSecret: String =
                ProviderRouter.getInstance().diProvider.appSecret
            // Missing credentials return before code is set, before any request or post, and
            // before finish, so the activity stays open and nothing is reported.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            // Sign the ad record with the app credentials
            activity.ecpmReport.signE = AesCipher.getInstance().encryptHex(
                GsonBuilder().disableHtmlEscaping().create()
                    .toJson(activity.adRecord),
                StringDecoder.decode(""),
                appId,
                appSecret
            )
            // Code 0 is set only when encryption did not throw; an exception leaves code and signE
            // as they were, and the steps below still run.
            activity.ecpmReport.code = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Same signature as the previous report
        if (activity.ecpmReport.signE.equals(activity.sceneKey)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // Code 4 replaces the 0 set above, but the report is still sent, posted and the
            // activity finished.
            activity.ecpmReport.code = 4
        }
        // The handler passes itself so the follow-up response can reach the same activity.
        val ecpmReportResponse = EcpmReportResponse(this)
        val request: RequestBuilder =
            NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), 4)
        request.execute(ecpmReportResponse)
        LiveDataBus.postString(
            StringDecoder.decode(""),
            createGson().toJson(activity.ecpmReport)
        )
        // finish only schedules the activity's teardown, so the report and sceneKey are still used
        // after it.
        activity.finish()
        AdCoreConfig.postEvent(
            StringDecoder.decode(""),
            createGson().toJson(activity.ecpmReport)
        )
        // Stored after the comparison so the next success is compared against this signature.
        activity.sceneKey = activity.ecpmReport.signE
    }
}
