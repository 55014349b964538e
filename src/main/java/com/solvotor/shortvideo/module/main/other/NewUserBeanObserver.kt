/*
 * Observer that wraps the received NewUserCashBean in a Bundle, posts the Bundle on the
 * LiveDataBus, and then finishes the NewUserCashDialogV2 activity.
 */
package com.solvotor.shortvideo.module.main.other

import android.os.Bundle
import androidx.lifecycle.Observer
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.bean.NewUserCashBean
import com.obraren.tool.core.bus.LiveDataBus

class NewUserBeanObserver(val activity: NewUserCashDialogV2) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value is still put into the bundle and posted. A value of any other type throws
        // ClassCastException.
        var bean = t as NewUserCashBean?
        var bundle = Bundle()
        bundle.putSerializable(StringDecoder.decode(""), bean)
        LiveDataBus.postBundle(StringDecoder.decode(""), bundle)
        this.activity.finish()
    }
}
