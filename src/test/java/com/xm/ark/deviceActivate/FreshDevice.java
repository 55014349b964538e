package com.xm.ark.deviceActivate;

import android.app.Application;

import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import java.lang.reflect.Field;

/**
 * The app's own start (YourApplication) and earlier tests already ran activation and stored their flags under the
 * hidden (blank) preference name and key; the SDK flow tests begin from a device that has not answered yet.
 */
public final class FreshDevice {

    public static void reset(Application app) throws Exception {
        app.getSharedPreferences("", 0).edit().clear().commit();
        forget(DeviceActivateManager.class, "instance");
        forget(PrivacyManager.class, "sInstance");
        forget(DeviceActivator.class, "sInstance");
    }

    /** The user agrees to the privacy terms. */
    public static void agree() {
        PrivacyManager.markAgreed(PrivacyManager.getInstance());
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }
}
