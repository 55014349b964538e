/*
 * Holds a single LoginManager, created on first access, whose syncLoginTime sends a request and,
 * on success, stores the current time in KeyValueStore.
 */
package com.solvotor.shortvideo.module.login

import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.KeyValueStore

class LoginManager private constructor() {

    companion object {

        /**
         * SYNCHRONIZED mode makes concurrent first reads share one instance.
         */
        val instance: Lazy<LoginManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManager() }

    }

    fun syncLoginTime() {
        NetworkClient.newRequest(StringDecoder.decode("")).execute(object : IResponse<String> {
            override fun onSuccess(model: String) {
                KeyValueStore.putLong(StringDecoder.decode(""), System.currentTimeMillis())
            }

            // Nothing is written on failure, so the last stored time stays.
            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }
}
