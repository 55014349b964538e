package com.solvotor.shortvideo.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.obraren.videostream.view.VideoListFragment;
import com.solvotor.shortvideo.module.video.bean.GainAdCoinBean;
import com.solvotor.shortvideo.module.video.model.VideoSecondViewModel;
import com.obrifen.server.ctsdeceit.R;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch-and-answer tab opens in a host activity, attaches the video list, and a wrong answer after a
 * streak of 3 shows the 3 s countdown, which then hides; a coin result that comes before the home data plays its
 * coin animation. The tab is looked up by name: it compiles only together with the ad core's AdWorker and
 * LaunchActivity, and the test is skipped while they are out.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSecondTabTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensAndCountsDownAfterWrongAnswer() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("com.solvotor.shortvideo.module.video.VideoSecondFragment");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // every hidden key is the same blank string: start from "no interstitial shown yet"
        MmkvStore.putBoolean("", false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.requireView();
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.lw) instanceof VideoListFragment);

        MmkvStore.putInteger("", 3);
        type.getMethod("handleAnswerResult", type, int.class).invoke(null, fragment, 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.a90).getVisibility());
        assertEquals("3", ((TextView) root.findViewById(R.id.asv)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.a8z).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.a9c).getVisibility());
        assertEquals(0, MmkvStore.getInt("", -1));

        Thread.sleep(3600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.a90).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.asv).getVisibility());
    }

    @Test
    public void coinResultBeforeHomeDataPlaysTheCoinAnimation() throws Exception {
        Class<?> type = Class.forName("com.solvotor.shortvideo.module.video.VideoSecondFragment");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        VideoSecondViewModel model = (VideoSecondViewModel) type.getMethod("getViewModel").invoke(fragment);
        // the home data request to the hidden backend failed: no home data yet
        assertNull(model.getHomeData().getValue());
        GainAdCoinBean coin = new GainAdCoinBean();
        coin.setCoinBalance(1200);
        model.getGainCoin().setValue(coin);
        android.view.ViewGroup frame = fragment.requireView().findViewById(R.id.frame_container);
        LottieAnimationView animation = (LottieAnimationView) frame.getChildAt(frame.getChildCount() - 1);
        // its asset name is hidden (blank): let that load fail here, not in a later test
        List<Throwable> failures = new ArrayList<>();
        animation.setFailureListener(failures::add);
        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, failures.size());
    }
}
