/*
 * Fills CoinBoxActivity.coin from its launching intent when inject is called with that activity.
 * If the extra is absent, the field keeps its current value, which is DEFAULT_COIN unless it was
 * changed earlier.
 */
package com.solvotor.shortvideo.module.main.other

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvotor.shortvideo.StringDecoder

class `CoinBoxActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any other object.
        val contextRef = `object` as CoinBoxActivity
        contextRef.coin = contextRef.intent.getIntExtra(
            StringDecoder.decode(""),
            contextRef.coin
        )
    }
}
