package com.xm.ark.deviceActivate;

import android.app.Application;

import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import java.lang.reflect.Field;

/**
 * The app's own start (YourApplication) already ran activation and stored its flags under the hidden (blank)
 * preference name and key; the SDK flow tests begin from a device that has not answered yet.
 */
public final class FreshDevice {

    public static void reset(Application app) throws Exception {
        app.getSharedPreferences("", 0).edit().clear().commit();
        Field instance = DeviceActivateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
