package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obrifen.server.ctsdeceit.LooperWait;
import com.xm.ark.adcore.ad.attribution.IAttributionCallback;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivateCallbackHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A status check waits for the activation answer (handed in where the activation request delivers it):
 * a failed answer lets the app go on, a stop-operation notice holds it and starts the stop-operation page.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationJobTest {

    @Test
    public void failedAnswerLetsTheAppOnAndStopNoticeOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.xm.ark.deviceActivate.FreshDevice.reset(RuntimeEnvironment.getApplication());
        AdCoreConfig.setActiveFlags(app, false);
        final List<Boolean> results = new ArrayList<>();
        ActivateCallback callback = new ActivateCallback() {
            @Override
            public void onResult(boolean intercept) {
                results.add(intercept);
            }

            @Override
            public void onProceed() {
            }
        };
        DeviceActivateManager manager = DeviceActivateManager.getInstance();
        manager.checkStatus(callback);
        assertTrue(results.isEmpty());
        DeviceActivateBean failed = new DeviceActivateBean();
        failed.code = 500;
        manager.onActivateResponse(failed);
        assertEquals(1, results.size());
        assertFalse(results.get(0));

        manager.checkStatus(callback);
        DeviceActivateBean notice = new DeviceActivateBean();
        notice.code = 200;
        notice.isShowNotice = true;
        manager.onActivateResponse(notice);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStopOperationActivity.class.getName(), started.getComponent().getClassName());

        assertTrue(manager.shouldShowNotice());
        assertTrue(manager.getActionDone());
    }
    /** Asked once the page is up and the permission granted (an earlier activation failed), the caller hears the answer. */
    @Test
    public void askingAfterTheFlagsAreSetAnswersTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreshDevice.reset(app);
        Field params = AdCoreConfig.class.getDeclaredField("sceneParams");
        params.setAccessible(true);
        Object before = params.get(null);
        params.set(null, SceneAdParams.builder().setEnableInnerAttribution(true).build());
        ServerAnswer.answer("no answer");
        try {
            DeviceActivator activator = DeviceActivator.getInstance();
            activator.onPermissionResult(true);
            activator.onLifecycleEvent(1);
            activator.onLifecycleEvent(3);
            // the activation (and its one retry) fails on this answer
            Field retries = DeviceActivator.class.getDeclaredField("activateRetryCount");
            Field activating = DeviceActivator.class.getDeclaredField("isDeviceActivating");
            retries.setAccessible(true);
            activating.setAccessible(true);
            LooperWait.idleUntil(() -> {
                try {
                    return retries.getInt(activator) == 1 && !activating.getBoolean(activator);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }, 50, 5000);
            final List<DeviceActivateBean> answers = new ArrayList<>();
            activator.activateWithCallback(3, new ActivateCallbackHolder(answers::add));
            LooperWait.idleUntil(() -> !answers.isEmpty(), 50, 5000);
            assertEquals(1, answers.size());
        } finally {
            ServerAnswer.reset();
            params.set(null, before);
        }
    }

    /** The app's own attribution answering a non-nature activation with "force nature" makes the device nature. */
    @Test
    public void customAttributionForcingNatureMakesTheDeviceNature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreshDevice.reset(app);
        AdCoreConfig.setActiveFlags(app, false);
        try {
            DeviceActivator activator = DeviceActivator.getInstance();
            DeviceActivateBean answer = new DeviceActivateBean();
            answer.code = 200;
            answer.activityChannel = "c7";
            answer.isNatureChannel = false;
            // the callback that the activator hands the app's attribution controller with the activation answer
            Constructor<?> made = Class.forName(DeviceActivator.class.getName() + "$NatureCallback").getDeclaredConstructors()[0];
            made.setAccessible(true);
            IAttributionCallback callback = (IAttributionCallback) made.newInstance(activator, activator);
            callback.onResult(answer, true);
            assertTrue(activator.hasNatureChannel());
        } finally {
            FreshDevice.reset(app);
        }
    }
}
