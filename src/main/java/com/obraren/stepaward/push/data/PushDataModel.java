/*
 * Lazily creates one shared instance with double-checked locking on the volatile field; only the
 * context of the first caller to enter the lock is used, and only its application context is kept.
 */
package com.obraren.stepaward.push.data;

import android.content.Context;

/**
 * 推送数据单例
 */
public class PushDataModel {
    private static volatile PushDataModel instance;
    private final Context context;

    private PushDataModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushDataModel getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDataModel.class) {
                if (instance == null) {
                    instance = new PushDataModel(context);
                }
            }
        }
        return instance;
    }
}
