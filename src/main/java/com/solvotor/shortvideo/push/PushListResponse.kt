/*
 * Receives the result of a request for push configurations. A non-empty list is serialized with
 * fastjson and stored in KeyValueStore under a decoded key. Null data, an empty list or a failure
 * leave the stored value untouched.
 */
package com.solvotor.shortvideo.push

import com.alibaba.fastjson.JSON
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.KeyValueStore

import java.util.ArrayList

internal class PushListResponse : IResponse<ArrayList<PushConfig>> {
    override fun onSuccess(data: ArrayList<PushConfig>?) {
        // Null becomes an empty list so the size check cannot throw.
        val pushConfigList: ArrayList<PushConfig> =
            data ?: ArrayList()
        if (pushConfigList.size > 0) {
            // Non-null here, because a size above 0 implies data itself was non-null.
            KeyValueStore.putString(StringDecoder.decode(""), JSON.toJSONString(data))
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

    }

    override fun onFailure(code: String?, msg: String) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

}
