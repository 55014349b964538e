package com.xm.ark.support.functions.idiom_answer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * L14: the idiom answer page shows its topic area and asks for the home data; the request fails
 * (blank address) and the page tells the user.
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomAnswerJobTest {

    @Test
    public void answerPageOpensAndReportsTheFailedHomeData() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdiomAnswerFragment page = IdiomAnswerFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(R.id.topics_view));
        Toast toast = null;
        for (int i = 0; i < 200 && toast == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getLatestToast();
        }
        assertNotNull(toast);
        assertTrue(page.isAdded());
    }
}
