/*
 * Listens for a value change, forwards a non-null String payload on the LiveDataBus, and then
 * finishes the NewUserCashDialogV2 activity in every case.
 */
package com.solvotor.shortvideo.module.main.other

import androidx.lifecycle.Observer
import com.obraren.tool.core.bus.LiveDataBus
import com.solvotor.shortvideo.StringDecoder

class ActivityFinishObserver(val activity: NewUserCashDialogV2) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The cast lets null through, but a payload that is not a String throws ClassCastException
        // before finish is reached.
        var datas = t as String?
        if (datas != null) {
            LiveDataBus.postString(StringDecoder.decode(""), datas)
        }
        this.activity.finish()
    }
}
