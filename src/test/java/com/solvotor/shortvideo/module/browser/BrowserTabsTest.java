package com.solvotor.shortvideo.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.search.LoveVideoSearchIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Both browser tabs open in a host activity with their first page and the page controls; the search box opens the search page. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {

    private static View open(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the text-zoom setting, stored under the page's (hidden) preference key
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("", "100").commit();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.requireView();
    }

    @Test
    public void reviewHomeShowsFirstPageAndControls() {
        View root = open(new ReviewHomeFragment());
        assertEquals(1, FragmentRegistry.homeFragments.size());
        assertTrue(root.findViewById(R.id.axs).isShown());
        assertNotNull(root.findViewById(R.id.axw));
        // a secure page may not load plain-connection subresources
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                FragmentRegistry.homeFragments.get(0).getWebView().getSettings().getMixedContentMode());
    }

    @Test
    public void reviewICanShowsFirstPageAndControls() {
        View root = open(new ReviewICanFragment());
        assertEquals(1, FragmentRegistry.reviewFragments.size());
        assertTrue(root.findViewById(R.id.axs).isShown());
        assertNotNull(root.findViewById(R.id.axw));
    }

    @Test
    public void searchBoxTapOpensTheSearchPage() {
        open(new ReviewICanFragment()).findViewById(R.id.a9g).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = FragmentRegistry.reviewFragments.get(0).getChildFragmentManager().findFragmentById(R.id.axu);
        assertTrue(page instanceof LoveVideoSearchIndexFragment);
    }
}
