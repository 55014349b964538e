package com.solvotor.shortvideo.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.solvotor.shortvideo.module.main.MainActivity;
import com.tools.base.utils.MmkvStore;
import com.xm.ark.deviceActivate.FreshDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launch flow; the foreground tracker that the application registers. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Test
    public void firstLaunchOpensThePermissionGuideAndAnAdLaunchGoesToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreshDevice.reset(app);
        // the permission (hidden, blank) was never asked for on this device
        KeyValueStore.putLong("", 0L);
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(app, LaunchActivity.class);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());

        new LaunchFlowHandler(activity).onLaunchResult(true);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingToTheBackgroundIsTracked() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        MmkvStore.putLong("", 5L);
        page.pause().stop();
        // the tracker clears its stored time (hidden key) when the last visible page leaves
        assertEquals(0L, MmkvStore.getLong("", -1L));
    }
}
