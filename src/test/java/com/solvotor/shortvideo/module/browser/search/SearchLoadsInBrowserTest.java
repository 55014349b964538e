package com.solvotor.shortvideo.module.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.FragmentRegistry;
import com.solvotor.shortvideo.module.browser.HomeFragment;
import com.solvotor.shortvideo.module.browser.ReviewHomeFragment;
import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem;
import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel;
import com.xm.ark.content.base.ContentType;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/** On tab 1 a submitted word, a hot word and a history chip each load in the browser (hidden prefix + word); the search page back from the back stack still shows new history. */
@RunWith(RobolectricTestRunner.class)
public class SearchLoadsInBrowserTest {

    /** Back to the tab's home (the browser page's close), then the search page as the search box opens it. */
    private static SearchIndexFragment openSearch(HomeFragment home) {
        home.closeWeb();
        SearchIndexFragment search = new SearchIndexFragment();
        search.setArguments(new Bundle());
        home.getChildFragmentManager().beginTransaction().replace(R.id.axu, search).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        return search;
    }

    private static InfoData hot(String title, long count) {
        return new InfoData() {
            public String getHotTitle() { return title; }
            public long getHotCount() { return count; }
        };
    }

    @Test
    public void submittedHotAndHistoryWordsLoadInBrowser() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        PreferenceManager.getDefaultSharedPreferences(host.get()).edit().putString("", "100").commit();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReviewHomeFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        HomeFragment home = FragmentRegistry.homeFragments.get(0);
        ShadowWebView web = shadowOf(home.getWebView());

        EditText input = openSearch(home).requireView().findViewById(R.id.et_search);
        input.setText("weather");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("weather", web.getLastLoadedUrl());

        SearchIndexFragment search = openSearch(home);
        new SearchContentListener(search).onLoaded(new InfoLoader() {
            public ContentType getType() { return null; }
            public void loadData(String channelId, InfoNativeListener listener) {
                listener.onLoadedContent(channelId, Arrays.asList(hot("news", 9), hot("sport", 5)));
            }
            public Fragment loadFragment(String channelId) { return null; }
            public void onDestroy() { }
        }, null);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        RecyclerView hotList = search.requireView().findViewById(R.id.rv_hot);
        assertTrue(hotList.isShown() && search.requireView().findViewById(R.id.tv_hot).isShown());
        assertEquals(2, hotList.getChildCount());
        hotList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sport", web.getLastLoadedUrl());

        RecyclerView history = openSearch(home).requireView().findViewById(R.id.rv_history);
        history.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("weather", web.getLastLoadedUrl());
        host.destroy();
    }

    /** Tab 1's first page in a new host activity. */
    private static HomeFragment home() {
        FragmentRegistry.homeFragments.clear();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        PreferenceManager.getDefaultSharedPreferences(host.get()).edit().putString("", "100").commit();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReviewHomeFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        return FragmentRegistry.homeFragments.get(0);
    }

    @Test
    public void searchPageBackFromTheBackStackShowsNewHistory() {
        HomeFragment home = home();
        SearchIndexFragment search = openSearch(home);
        FragmentManager pages = home.getChildFragmentManager();
        pages.beginTransaction().replace(R.id.axu, new Fragment()).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        pages.popBackStack();
        ShadowLooper.idleMainLooper();

        RecyclerView history = search.requireView().findViewById(R.id.rv_history);
        int shown = history.getAdapter().getItemCount();
        SearchViewModel model = new ViewModelProvider(search.requireActivity()).get(SearchViewModel.class);
        model.addHistory(new SearchHistoryItem("news", 1L));
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, history.getAdapter().getItemCount());
        // the stored history outlives the test: leave none for the next one
        model.clearHistory();
    }
}
