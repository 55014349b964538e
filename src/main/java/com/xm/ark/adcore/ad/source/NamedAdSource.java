/*
 * Minimal ad source whose type is the string given to the constructor. init does nothing, and the
 * caching and video checks return false. Readiness stays false until initSucceed is called.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

public class NamedAdSource extends AdSource {
    private String sourceType;

    public NamedAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public boolean canCache(int i) {
        return false;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public void init(Context application, SceneAdParams sceneAdParams) {
    }

    public boolean isVideoAd(int i) {
        return false;
    }
}
