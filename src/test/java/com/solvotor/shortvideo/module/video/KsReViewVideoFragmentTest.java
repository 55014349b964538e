package com.solvotor.shortvideo.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.videostream.view.VideoListFragment;
import com.obrifen.server.ctsdeceit.R;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import unnamed.AdSwitchConfig;

/**
 * The switch-on video tab opens, shows its player container and attaches the video list at once (switch bool off);
 * with the switch bool on, it attaches the list after 3 s, and a tab closed before then attaches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KsReViewVideoFragmentTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensAndAttachesVideoList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KsReViewVideoFragment fragment = new KsReViewVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View container = fragment.requireView().findViewById(R.id.player_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        Fragment list = fragment.getChildFragmentManager().findFragmentById(R.id.m2);
        assertNotNull(list);
        assertTrue(list instanceof VideoListFragment);
    }

    @Test
    public void delayedAttachSkipsAClosedTab() {
        AdSwitchConfig.setBoolValue(true);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            KsReViewVideoFragment kept = new KsReViewVideoFragment();
            KsReViewVideoFragment closed = new KsReViewVideoFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, kept).add(android.R.id.content, closed).commitNow();
            activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
            // the closed tab's delayed task runs too: it must not ask the detached tab for its child manager
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            assertTrue(kept.getChildFragmentManager().findFragmentById(R.id.m2) instanceof VideoListFragment);
        } finally {
            AdSwitchConfig.setBoolValue(false);
        }
    }
}
