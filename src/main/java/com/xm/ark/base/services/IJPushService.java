/*
 * Contract for initializing JPush on the application with a debug flag.
 */
package com.xm.ark.base.services;

import android.app.Application;

/**
 * 极光推送服务
 */
public interface IJPushService {

    void initJPush(Application application, boolean isDebug);
}
