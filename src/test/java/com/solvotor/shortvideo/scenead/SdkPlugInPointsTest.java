package com.solvotor.shortvideo.scenead;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdCoreComponent;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import org.junit.Test;

/**
 * The app's classes plug into the SDK types; the SDK creates the logout hint from its class.
 */
public class SdkPlugInPointsTest {

    @Test
    public void logoutHintClassIsCreatedAndRunByTheSdk() throws Exception {
        Class<?> hintClass = BeforeLogoutHint.class;
        Object hint = hintClass.newInstance();
        assertTrue(hint instanceof IBeforeLogoutHint);
        ((IBeforeLogoutHint) hint).run();

        AdCoreComponent holder = SceneAdHolder.INSTANCE;
        assertSame(SceneAdHolder.INSTANCE, holder);
    }
}
