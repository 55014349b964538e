/*
 * Abstract base for an ad source, identified by its source type and set up through init. Readiness
 * is a volatile flag that starts false, is set by initSucceed and cleared by initFailed, and can
 * be read from any thread through isReady. Other hooks return defaults: version 0, a null version
 * name, caching allowed and no video ads.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;
import com.solvotor.shortvideo.StringDecoder;

public abstract class AdSource {
    private volatile boolean ready;
    protected boolean needHandleActivityStart = true;

    @Deprecated
    public boolean canCache(int pageId) {
        return true;
    }

    /**
     * setRealSourceType stores nothing in this base, so this returns the same value as
     * getSourceType unless a subclass overrides it.
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    public abstract String getSourceType();

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    public abstract void init(Context application, SceneAdParams sceneAdParams);

    public void initWhenActivityStart(Activity activity) {
    }

    protected void initFailed() {
        this.ready = false;
    }

    public void initSucceed() {
        this.ready = true;
    }

    public boolean isReady() {
        return this.ready;
    }

    @Deprecated
    public boolean isVideoAd(int pageId) {
        return false;
    }

    public void personalEnable(boolean enable) {
        getSourceType();
        StringDecoder.decode("");
    }

    public void setRealSourceType(String realSourceType) {

    }
}
