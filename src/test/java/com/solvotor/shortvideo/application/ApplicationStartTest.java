package com.solvotor.shortvideo.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.os.Looper;
import android.util.StringBuilderPrinter;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.scenead.SceneAdInitializer;
import com.tencent.mmkv.MMKV;

import unnamed.AdSwitchConfig;
import unnamed.JPushInitTask;
import unnamed.StartupReportTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The manifest's application is the instance that the app's code asks for; the SDK init handler starts push.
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

    /** Tasks of the given type waiting on any looper to run after the given time ("+7s0ms"). */
    private static int scheduled(Class<?> task, String after) {
        StringBuilder queues = new StringBuilder();
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            looper.dump(new StringBuilderPrinter(queues), "");
        }
        return queues.toString().split(java.util.regex.Pattern.quote("when=" + after + " callback=" + task.getName() + " "), -1).length - 1;
    }

    @Test
    public void pushStartsSevenSecondsAfterInitUnlessTheAdSwitchIsOn() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        int before = scheduled(JPushInitTask.class, "+7s0ms");
        AdSwitchConfig.setBoolValue(false);
        new SceneAdInitializer().initPush(RuntimeEnvironment.getApplication());
        assertEquals(before + 1, scheduled(JPushInitTask.class, "+7s0ms"));
        try {
            AdSwitchConfig.setBoolValue(true);
            new SceneAdInitializer().initPush(RuntimeEnvironment.getApplication());
            assertEquals(before + 1, scheduled(JPushInitTask.class, "+7s0ms"));
        } finally {
            AdSwitchConfig.setBoolValue(false);
        }
    }

    @Test
    public void jpushInitReportsTheStartFiveSecondsLater() {
        int before = scheduled(StartupReportTask.class, "+5s0ms");
        new JPushInitTask(RuntimeEnvironment.getApplication()).run();
        assertEquals(before + 1, scheduled(StartupReportTask.class, "+5s0ms"));
    }
}
