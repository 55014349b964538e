package com.solvotor.shortvideo.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A1: the manifest's application is the instance that the app's code asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationIsTheInstanceCallersGet() {
        assertSame(RuntimeEnvironment.getApplication(), YourApplication.requireInstance());
        assertSame(RuntimeEnvironment.getApplication(), YourApplication.getContext());
    }

    @Test
    public void startHandsTheSdkInitHandlerToChannelActivation() {
        RuntimeEnvironment.getApplication();
        assertTrue(unnamed.ActivationManager.getHandler() instanceof com.solvotor.shortvideo.scenead.SceneAdInitializer);
    }

    @Test
    public void routerIsReadyAndAHiddenRoutePathFails() {
        assertThrows(HandlerException.class, () -> ARouter.getInstance().build(""));
    }
}
