/*
 * Static holder for the Application passed to init; getContext returns null until init has run.
 */
package com.xm.ark.base;

import android.app.Application;
import android.content.Context;

/**
 * 持有 SDK 的 Application
 */
public class BaseApplicationProxy {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
