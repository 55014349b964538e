/*
 * Copies launch parameters into an Intent as string extras, either from every entry of a JSON
 * object or as a single key and value pair.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 把跳转协议里的页面参数放进 Intent
 */
public class LaunchParams {

    /**
     * 页面参数逐项作为字符串 extra 放入
     */
    public static void putJsonExtras(Intent intent, JSONObject params) {
        // A null intent or null params is a no-op.
        if (intent == null || params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            // Absent and JSON null values are skipped. Numbers, booleans, nested objects and
            // arrays are stored through String.valueOf, so the number 5 arrives as the string "5".
            if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, String.valueOf(value));
            }
        }
    }

    public static void putExtras(Intent intent, String key, String value) {
        if (intent != null) {
            intent.putExtra(key, value);
        }
    }
}
