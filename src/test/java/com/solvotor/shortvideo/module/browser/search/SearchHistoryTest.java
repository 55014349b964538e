package com.solvotor.shortvideo.module.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem;
import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Searched words become history chips (newest first, no repeats), kept across visits, cleared on request. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndSurvivesUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        SearchViewModel model = new SearchViewModel(app);
        model.addHistory(new SearchHistoryItem("weather", 1L));
        ShadowLooper.idleMainLooper();
        model.addHistory(new SearchHistoryItem("news", 2L));
        ShadowLooper.idleMainLooper();
        model.addHistory(new SearchHistoryItem("weather", 3L));
        ShadowLooper.idleMainLooper();

        List<SearchHistoryItem> history = new SearchViewModel(app).historyLiveData().getValue();
        assertEquals(2, history.size());
        assertEquals("weather", history.get(0).getKeyword());
        assertEquals("news", history.get(1).getKeyword());

        SearchViewModel.clearHistory(model);
        ShadowLooper.idleMainLooper();
        assertTrue(model.historyLiveData().getValue().isEmpty());
        assertTrue(new SearchViewModel(app).historyLiveData().getValue().isEmpty());
    }
}
