/*
 * Injects LaunchActivity's routed fields from its launch intent: inject casts its argument to
 * LaunchActivity, then copies one string extra into outSide and one int extra into fromOutPage.
 */
package com.solvotor.shortvideo.module.launch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvotor.shortvideo.StringDecoder

/**
 * 自定义 LaunchActivity 的自动装配流程
 */
class `LaunchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val launchActivity: LaunchActivity = `object` as LaunchActivity
        // getStringExtra gives null when the extra is absent, and onFinish treats a null outSide
        // like an empty one.
        var substitute: Any? = launchActivity.intent.getStringExtra(StringDecoder.decode(""))
        launchActivity.outSide = substitute as String?
        substitute = launchActivity.intent.getIntExtra(StringDecoder.decode(""), launchActivity.fromOutPage)
        launchActivity.fromOutPage = substitute as Int
    }
}
