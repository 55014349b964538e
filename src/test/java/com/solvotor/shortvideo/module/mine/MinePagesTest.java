package com.solvotor.shortvideo.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrifen.server.ctsdeceit.R;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.MmkvStore;
import com.tools.base.utils.PushConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The quiz stats page shows the answered count; both mine pages open with their rows, the push row switches. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    @Before
    public void startStore() {
        // the key-value store, as the application starts it
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static View open(String fragmentClass) throws Exception {
        // the app's start kept a flag under the same hidden (blank) preference name and key
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
        Class<?> type = null;
        try {
            type = Class.forName(fragmentClass);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.requireView();
    }

    @Test
    public void mineRowsShowAndPushRowSwitches() throws Exception {
        View root = open("com.solvotor.shortvideo.module.mine.MineFragment");
        assertTrue(root.findViewById(R.id.setting_feedback).isShown());
        assertTrue(root.findViewById(R.id.setting_about).isShown());
        boolean before = PushConfig.isPushEnabled();
        root.findViewById(R.id.setting_push).performClick();
        assertEquals(!before, PushConfig.isPushEnabled());
    }

    @Test
    public void loveMineShowsAppNameAndRows() throws Exception {
        View root = open("com.solvotor.shortvideo.module.mine.LoveMineFragment");
        assertTrue(root.findViewById(R.id.tv_name).isShown());
        assertTrue(((TextView) root.findViewById(R.id.tv_version)).getText().length() > 0);
        boolean before = PushConfig.isPushEnabled();
        root.findViewById(R.id.setting_push).performClick();
        assertEquals(!before, PushConfig.isPushEnabled());
    }

    @Test
    public void quizStatsShowAnsweredCountAndProgress() throws Exception {
        MmkvStore.putInteger("", 30);
        View root = open("com.solvotor.shortvideo.module.fake.AnswerFingerMineFrg");
        // every stored count sits under the same hidden key: two counts of 30 answered
        assertEquals("60", ((TextView) root.findViewById(R.id.total_text)).getText().toString());
        assertEquals(60, ((ProgressBar) root.findViewById(R.id.progress_bar)).getProgress());
    }
}
