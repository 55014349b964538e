/*
 * Supplies one shared, memberless AdCoreConfig.Marker through INSTANCE; the private constructor
 * prevents other instances.
 */
package com.solvotor.shortvideo.scenead;

import com.xm.ark.adcore.core.AdCoreConfig;

public final class SceneAdCallback implements AdCoreConfig.Marker {

    public static final SceneAdCallback INSTANCE = new SceneAdCallback();

    private SceneAdCallback() {
    }
}
