package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotor.shortvideo.R;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import unnamed.AdSwitchConfig;

/** The coin circle dialog asks the hidden backend for the balance, its cash button asks for sign-in; the gold dialog's reward ad and progress. */
@RunWith(RobolectricTestRunner.class)
public class CoinDialogsTest {
    private ActivityController<FragmentActivity> screen;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void tearDown() {
        screen.destroy();
    }

    @Test
    public void circleDialogWaitsForTheBalanceAndCloses() {
        CircleDialogHost dialog = new CircleDialogHost(screen.get(), 2000, false);
        dialog.show();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the balance request fails: no amount is shown and the cash button gets no action
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_cash_num)).getText().toString());
        assertFalse(dialog.findViewById(R.id.ll_bottom_btn).hasOnClickListeners());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void circleDialogClosesWhenTheBalanceRequestFails() {
        CircleDialogHost dialog = new CircleDialogHost(screen.get(), 2000, false);
        List<String> closed = new ArrayList<>();
        // as the video page sets it: close the dialog
        dialog.setActionCallback(() -> {
            closed.add("closed");
            dialog.dismiss();
        });
        dialog.show();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("closed"), closed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cashButtonWithoutSignInCloses() {
        String channel = AdSwitchConfig.getStringValue();
        // an activation channel (the activation answer sets it): the button asks for WeChat sign-in
        AdSwitchConfig.setStringValue("c1");
        try {
            CircleDialogHost dialog = new CircleDialogHost(screen.get(), 5000, false);
            List<String> closed = new ArrayList<>();
            dialog.setActionCallback(() -> closed.add("closed"));
            dialog.show();
            // the button's listener as the balance answer binds it; WeChat answers not signed in
            new ButtonClickListener(dialog, new Ref.ObjectRef<>()).onClick(dialog.findViewById(R.id.ll_bottom_btn));
            assertEquals(List.of("closed"), closed);
        } finally {
            AdSwitchConfig.setStringValue(channel);
        }
    }

    @Test
    public void goldDialogRetriesItsAdAndClosesAfterThreeProgressRounds() {
        // the ad core as the app starts it; a device always has an android id, Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        ProgressDialogHost dialog = new ProgressDialogHost(screen.get(), 10, 2000);
        dialog.show();
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_gold_num)).getText().toString());
        dialog.findViewById(R.id.ll_bottom_btn).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_loading_video).getVisibility());
        // with the ad core started, an ad failure (hidden position) comes back from the ad layer's request, not
        // within the call, so the dialog's ask-again on failure is a retry; no ad comes, and three 5 s progress
        // rounds without an ad close the dialog
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(1000, ((ProgressBar) dialog.findViewById(R.id.pb_progress)).getProgress());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void goldDialogClosedDuringItsProgressStopsTheProgress() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        ProgressDialogHost dialog = new ProgressDialogHost(screen.get(), 10, 2000);
        List<String> closed = new ArrayList<>();
        dialog.setCallback(new ProgressDialogHost.ResultCallback() {
            @Override
            public void onResult(AdPlatformInfoBean adData) {
                closed.add("result");
            }

            @Override
            public void onClose() {
                closed.add("closed");
            }
        });
        dialog.show();
        // the dialog's window is laid out (attached) before the tap
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.findViewById(R.id.ll_bottom_btn).performClick();
        dialog.findViewById(R.id.iv_loading_close).performClick();
        // past the three 5 s progress rounds that would close the dialog once more
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(List.of("closed"), closed);
    }
}
