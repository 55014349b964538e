/*
 * Supplies one shared, memberless AdCoreComponent through INSTANCE; the private constructor
 * prevents other instances.
 */
package com.solvotor.shortvideo.scenead;

import com.xm.ark.adcore.core.AdCoreComponent;

public final class SceneAdHolder implements AdCoreComponent {

    public static final SceneAdHolder INSTANCE = new SceneAdHolder();

    private SceneAdHolder() {

    }

}
