/*
 * Ad source with a fixed type string that marks itself ready in the constructor; init does
 * nothing, caching is allowed, and it never reports video ads. initFailed can still clear that
 * readiness later.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;
import com.solvotor.shortvideo.StringDecoder;

public class ReadyAdSource extends AdSource {
    public ReadyAdSource() {
        initSucceed();
    }

    public boolean canCache(int i) {
        return true;
    }

    public String getSourceType() {
        return StringDecoder.decode("");
    }

    public void init(Context application, SceneAdParams sceneAdParams) {
    }

    public boolean isVideoAd(int i) {
        return false;
    }
}
