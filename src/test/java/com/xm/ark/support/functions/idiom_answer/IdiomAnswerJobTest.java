/*
 * Hosts IdiomAnswerFragment in a Robolectric FragmentActivity and checks that its view contains
 * the topics area. It then waits until a toast appears and requires the fragment to still be added
 * afterwards, so a failed load must not remove the page.
 */
package com.xm.ark.support.functions.idiom_answer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrifen.server.ctsdeceit.LooperWait;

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
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(R.id.topics_view));
        // The toast follows a request that does not answer within the call, so
        // LooperWait.idleUntil keeps idling until a toast exists; the assertion after it fails if
        // none ever came.
        LooperWait.idleUntil(() -> ShadowToast.getLatestToast() != null, 25, 5000);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(page.isAdded());
    }
}
