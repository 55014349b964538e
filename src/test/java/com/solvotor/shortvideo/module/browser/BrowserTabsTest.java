package com.solvotor.shortvideo.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.search.LoveVideoSearchIndexFragment;
import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem;
import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.ContentSdk;
import com.xm.ark.content.base.ContentType;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Both browser tabs open in a host activity with their first page and the page controls, also after a recreation or a return from the back stack; the search box opens the search page, and hot words that came while another page was shown are there on return. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {

    private static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        // the text-zoom setting, stored under the page's (hidden) preference key
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("", "100").commit();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static View open(Fragment fragment) {
        host(fragment);
        return fragment.requireView();
    }

    /** Another page over the given one on the back stack, then back: the page's view is made again, the fragment stays. */
    private static void awayAndBack(FragmentManager manager, int container) {
        manager.beginTransaction().replace(container, new Fragment()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        manager.popBackStack();
        ShadowLooper.idleMainLooper();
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

    /** The tab's first page as shown after the host is recreated: the page that its pager gets back. */
    private static <T extends Fragment> T recreatedPage(ActivityController<FragmentActivity> host, Class<T> type) {
        host.recreate();
        ShadowLooper.idleMainLooper();
        Fragment tab = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void homeContentStaysShownWhenTheHostIsRecreated() {
        ActivityController<FragmentActivity> review = host(new ReviewHomeFragment());
        assertTrue(recreatedPage(review, HomeFragment.class).isHomeShown());
        review.destroy();

        ActivityController<FragmentActivity> reviewICan = host(new ReviewICanFragment());
        assertTrue(recreatedPage(reviewICan, ReviewIcanHomeFragment.class).isInnerShown());
        reviewICan.destroy();
    }

    @Test
    public void tabsComeBackFromTheBackStack() {
        ReviewHomeFragment review = new ReviewHomeFragment();
        ActivityController<FragmentActivity> reviewHost = host(review);
        awayAndBack(review.getParentFragmentManager(), android.R.id.content);
        assertTrue(review.requireView().findViewById(R.id.axs).isShown());
        reviewHost.destroy();

        ReviewICanFragment reviewICan = new ReviewICanFragment();
        ActivityController<FragmentActivity> reviewICanHost = host(reviewICan);
        awayAndBack(reviewICan.getParentFragmentManager(), android.R.id.content);
        assertTrue(reviewICan.requireView().findViewById(R.id.axs).isShown());
        reviewICanHost.destroy();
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
        FragmentManager pages = FragmentRegistry.reviewFragments.get(0).getChildFragmentManager();
        Fragment page = pages.findFragmentById(R.id.axu);
        assertTrue(page instanceof LoveVideoSearchIndexFragment);

        // back on the search page from the back stack, a new search word still shows in its history
        awayAndBack(pages, R.id.axu);
        new ViewModelProvider(page.requireActivity()).get(SearchViewModel.class)
                .addHistory(new SearchHistoryItem("weather", 1L));
        ShadowLooper.idleMainLooper();
        RecyclerView history = page.requireView().findViewById(R.id.rv_history);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void hotWordsArrivingWhileAwayFromTheSearchPageShowOnReturn() throws Exception {
        List<InfoListener> asked = new ArrayList<>();
        Field api = ContentSdk.class.getDeclaredField("instance");
        api.setAccessible(true);
        Object started = api.get(null);
        api.set(null, new ContentApi.DefaultContentApi() {
            @Override
            public void load(Context context, InfoParams params) {
                asked.add(params.getListener());
            }
        });
        FragmentRegistry.reviewFragments.clear();
        try {
            open(new ReviewICanFragment()).findViewById(R.id.a9g).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            api.set(null, started);
        }
        FragmentManager pages = FragmentRegistry.reviewFragments.get(0).getChildFragmentManager();
        Fragment page = pages.findFragmentById(R.id.axu);
        pages.beginTransaction().replace(R.id.axu, new Fragment()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();

        // the hot words come while another page is shown
        asked.get(0).onLoaded(new InfoLoader() {
            public ContentType getType() { return null; }
            public void loadData(String channelId, InfoNativeListener listener) {
                listener.onLoadedContent(channelId, List.of(new InfoData() {
                    public String getHotTitle() { return "news"; }
                    public long getHotCount() { return 9; }
                }));
            }
            public Fragment loadFragment(String channelId) { return null; }
            public void onDestroy() { }
        }, null);
        pages.popBackStack();
        ShadowLooper.idleMainLooper();
        RecyclerView hot = page.requireView().findViewById(R.id.rv_hot);
        assertEquals(1, hot.getAdapter().getItemCount());
    }
}
