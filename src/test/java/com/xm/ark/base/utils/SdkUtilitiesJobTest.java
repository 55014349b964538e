package com.xm.ark.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK utilities the app calls — main-thread posting, the global work thread, single toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SdkUtilitiesJobTest {

    @Test
    public void workThreadPostsBackToTheMainThread() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> ui = new AtomicReference<>();
        CountDownLatch posted = new CountDownLatch(1);
        ThreadUtils.runInGlobalWorkThread(() -> {
            worker.set(Thread.currentThread());
            ThreadUtils2.runOnMainThread(() -> ui.set(Thread.currentThread()));
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertEquals(Looper.getMainLooper().getThread(), ui.get());
    }

    @Test
    public void removedDelayedTaskNeverRuns() {
        boolean[] ran = {false};
        Runnable task = () -> ran[0] = true;
        ThreadUtils2.runOnMainDelayed(task, 1000);
        ThreadUtils2.cancelMainCallback(task);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ran[0]);
    }

    @Test
    public void singleToastReplacesTheShownText() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showSingleToast(app, "first");
        ToastUtils.showSingleToast(app, "second");
        ShadowLooper.idleMainLooper();
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}
