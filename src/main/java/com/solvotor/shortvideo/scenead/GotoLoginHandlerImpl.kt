/*
 * Opens the login screen by routing through ARouter to a fixed path.
 */
package com.solvotor.shortvideo.scenead

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * SDK 需要登录时，打开应用的登录页
 */
class GotoLoginHandlerImpl {
    fun gotoLogin(context: Context) {
        ARouter.getInstance().build(LOGIN_PATH).navigation(context)
    }

    companion object {
        /**
         * Must match the path the login activity registers with ARouter, or navigation finds no
         * target.
         */
        private const val LOGIN_PATH = "/app/LoginActivity"
    }
}
