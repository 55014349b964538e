/*
 * Pass-through helpers that forward to LaunchParams: putParams calls putJsonExtras and putExtra
 * calls putExtras, with the same null handling.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

/**
 * 跳转参数写入 Intent（同 {@link LaunchParams}）
 */
public class LaunchParamsHelper {

    public static void putParams(Intent intent, JSONObject params) {
        LaunchParams.putJsonExtras(intent, params);
    }

    public static void putExtra(Intent intent, String key, String value) {
        LaunchParams.putExtras(intent, key, value);
    }
}
