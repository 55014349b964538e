/*
 * Singleton cache for the device IMEI, read through Machine.
 */
package com.xm.ark.standard;

import android.content.Context;

import com.xm.ark.base.utils.device.Machine;

/**
 * 读取并缓存设备 IMEI(需电话权限)
 */
public class IMEIProvider {

    private static final IMEIProvider INSTANCE = new IMEIProvider();

    private volatile String imei;

    public static IMEIProvider getInstance() {
        return INSTANCE;
    }

    public void requestImei(Context context) {
        String value = Machine.getIMEI(context);
        // A null read keeps the previous value, so getImei returns null until the first successful
        // request.
        if (value != null) {
            imei = value;
        }
    }

    public String getImei() {
        return imei;
    }
}
