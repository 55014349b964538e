// Stand-in for the SDK's JPush module (push registration through the JPush SDK),
// which is not part of this build: init hands over to the JPush stand-in.
package com.xm.ark.jpush;

import android.app.Application;

import com.xm.ark.base.services.IJPushService;

import cn.jpush.android.api.JPushInterface;

public class JPushService implements IJPushService {

    @Override
    public void initJPush(Application application, boolean isDebug) {
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(application);
    }
}
