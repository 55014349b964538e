package com.obraren.tool.base.live

import androidx.lifecycle.Observer

import unnamed.OneArgFunction

/**
 * LiveCallbackObserver is used to receive a [androidx.lifecycle.LiveData]'s update.
 *
 */
class LiveCallbackObserver<T : Any?>(
    @JvmField val callback: OneArgFunction<in T?, Unit>
) : Observer<T?> {
    override fun onChanged(any: T?) {
        callback(any)
    }
}
