/*
 * Contract for the SDK configuration module: initialization, per-context ad show and click counts,
 * config requests with callbacks, and the city value. Through ModuleService's empty fallback, the
 * counts read 0 and getCity returns null.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.adcore.config.IConfigCallback;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * SDK 配置服务
 */
public interface ISdkConfigService {

    void init(Application application);

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);

    void requestConfig(Context context, IConfigCallback callback);

    void requestConfigIfNone(Context context, ICommonRequestListener<Boolean> callback);

    String getCity();
}
