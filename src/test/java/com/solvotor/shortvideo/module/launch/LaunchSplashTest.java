package com.solvotor.shortvideo.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.solvotor.shortvideo.databinding.ActivityLaunchBinding;
import com.solvotor.shortvideo.module.launch.widgets.StartupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash view leaves only when its animation has run and the launch flow lets it go. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashTest {

    private final int[] finished = new int[1];

    private StartupView inflateSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLaunchBinding binding = ActivityLaunchBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        StartupView view = binding.startupView;
        assertNotNull(view);
        view.setFinishCallback(() -> finished[0]++);
        return view;
    }

    @Test
    public void finishesOnceAfterAnimationAndProceed() {
        StartupView view = inflateSplash();
        view.startAnimation();
        view.proceed();
        assertEquals(0, finished[0]);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
        view.proceed();
        assertEquals(1, finished[0]);
    }

    @Test
    public void staysWhileLaunchFlowHasNotProceeded() {
        StartupView view = inflateSplash();
        view.startAnimation();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, finished[0]);
    }
}
