/*
 * Supplies default ChannelHandler behaviour on one network client: most methods build a URL from a
 * decoded path, execute a request and hand the result to the caller's response callback or to a
 * config callback. reportEvent builds a JSON payload, signs it and sends it as one request
 * parameter. initAds only collects device information, and initTools runs its task on a thread
 * pool instead of the caller's thread.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.xm.ark.adcore.core.AdCoreConfig
import com.xm.ark.encode.EncodeUtils
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ThreadUtils2
import org.json.JSONException
import org.json.JSONObject

abstract class ServiceBase : ChannelHandler {

    override fun initAds(context: Context?) {
        DeviceReporter.getInstance().collectDeviceInfo(context, null)
    }

    /**
     * The payload carries str, isSuccess, the current time in milliseconds, and 0 when online or 1
     * when offline.
     */
    override fun reportEvent(context: Context?, isSuccess: Boolean, str: String?, isOnline: Boolean, iResponse: IResponse<Any?>?) {
        Logger2.log(
            StringDecoder.decode(if (isSuccess) "" else ""),
            StringDecoder.decode(""),
        )
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(""), str)
            jsonObject.put(StringDecoder.decode(""), isSuccess)
            jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis())
            jsonObject.put(StringDecoder.decode(""), if (isOnline) 0 else 1)
            val body = jsonObject.toString()
            val versionCode = AdCoreConfig.VERSION_CODE
            // The request body is sent signed
            val signedBody = EncodeUtils.signRequestBody(body)
            val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            request.addParam(StringDecoder.decode(""), signedBody)
            request.execute(iResponse)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun checkStatus(context: Context?, iResponse: IResponse<Boolean?>?) {
        Logger2.log(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(iResponse)
    }

    override fun fetchStatus(iResponse: IResponse<Boolean?>?) {
        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(iResponse)
    }

    /**
     * The response goes to a ConfigCallback made from the application rather than to a callback
     * from the caller.
     */
    override fun requestConfig(application: Application?) {
        val callback = ConfigCallback(application)
        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(callback)
    }

    override fun initTools(application: Application?) {
        ThreadUtils2.runOnThreadPool(InitToolsTask(application))
    }

    override fun fetchData(iResponse: IResponse<com.alibaba.fastjson.JSONObject?>?) {
        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(iResponse)
    }
}
