/*
 * Process-wide holder for an Application and a Context, both set from outside through the setters;
 * each getter returns null until its setter has run.
 */
package com.tools.base.utils;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private Context context;
    private Application application;

    public static AppContextHolder getInstance() {
        return InstanceHolder.instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Initialization-on-demand holder: the instance is created when this class is first touched,
     * and class initialization makes that creation thread-safe; CustomToast reads the field
     * directly.
     */
    static final class InstanceHolder {
        static final AppContextHolder instance = new AppContextHolder();
    }
}
