/*
 * Inert ad source with a fixed type string that always reports itself ready, because isReady is
 * overridden to return true regardless of initSucceed or initFailed. init does nothing, and
 * caching and video checks return false.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;
import com.solvotor.shortvideo.StringDecoder;

public class PlaceholderAdSource extends AdSource {
    public boolean canCache(int i) {
        return false;
    }

    public String getSourceType() {
        return StringDecoder.decode("");
    }

    public void init(Context application, SceneAdParams sceneAdParams) {
    }

    public boolean isReady() {
        return true;
    }

    public boolean isVideoAd(int i) {
        return false;
    }
}
