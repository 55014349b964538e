package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 模块基类：保存初始化参数，记录模块是否初始化成功
 */
public abstract class BaseContentModule implements IContentModule {

    protected Application mApplication;

    protected ContentParams mContentParams;

    private boolean initialized;

    @Override
    public final void init(Application app, ContentParams params) {
        mApplication = app;
        mContentParams = params;
        initialized = nativeInit(app, params);
    }

    /**
     * 模块自身的初始化
     *
     * @return 是否初始化成功
     */
    public boolean nativeInit(Application app, ContentParams params) {
        return true;
    }

    @Override
    public Context getApplicationContent() {
        return mApplication;
    }

    /**
     * @return 模块是否可用，不可用时记录日志
     */
    protected boolean checkInit() {
        if (!initialized) {
            ContentLog.notSupport(codeName() + StringDecoder.decode(""));
        }
        return initialized;
    }
}
