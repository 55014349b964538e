/*
 * Builds a JSON object of device fields plus, when a context is given, the package name and
 * version; fields that cannot be read are left out rather than failing the call.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共请求头：应用与设备信息
 */
public class RequestHeaderBuilder {

    public static JSONObject buildHeader(Context context) {
        JSONObject header = new JSONObject();
        try {
            header.put("platform", "android");
            header.put("sysVersion", Build.VERSION.RELEASE);
            header.put("sdkVersion", Build.VERSION.SDK_INT);
            header.put("phoneType", Build.MODEL);
            header.put("brand", Build.BRAND);
            if (context != null) {
                header.put("pkgName", context.getPackageName());
                try {
                    // An unknown package skips versionName and versionCode but keeps every field
                    // added before it.
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    header.put("versionName", info.versionName);
                    header.put("versionCode", info.versionCode);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining puts; the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return header;
    }
}
