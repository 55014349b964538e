package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.R;
import com.obraren.tool.network.core.ResponseParser;
import com.solvotor.shortvideo.module.main.bean.MainTabBean;
import com.solvotor.shortvideo.module.main.model.MainTabFetchCallback;
import com.solvotor.shortvideo.module.main.view.MainTabView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdSwitchConfig;

/** The main tab host asks the hidden backend for its tabs, keeps the server's list in its cache, and builds its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class MainTabHostTest {

    private static MainTabBean tab(int id, String title) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setType(1);
        bean.setTitle(title);
        return bean;
    }

    @Test
    public void tabRequestToTheHiddenBackendEndsInTheEmptyListOfTheErrorView() {
        MainViewModel model = new MainViewModel();
        model.loadTabs();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.getTabsLiveData().getValue().isEmpty());
    }

    @Test
    public void theServerTabListReachesTheHostAsTabsIsCachedAndServedWhenTheServerGivesNone() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<List<? extends MainTabBean>> shown = new ArrayList<>();
        ResponseParser.deliver("{\"code\":200,\"data\":[{\"id\":11,\"type\":1,\"title\":\"video\"},"
                + "{\"id\":101,\"type\":1,\"title\":\"mine\"}]}",
                new MainTabFetchCallback(list -> { shown.add(list); return kotlin.Unit.INSTANCE; }, msg -> kotlin.Unit.INSTANCE));
        new MainTabFetchCallback(list -> { shown.add(list); return kotlin.Unit.INSTANCE; }, msg -> kotlin.Unit.INSTANCE)
                .onSuccess(null);
        assertEquals(2, shown.size());
        assertEquals("video", shown.get(0).get(0).getTitle());
        assertEquals(101, shown.get(0).get(1).getId());
        assertEquals("mine", shown.get(1).get(1).getTitle());
    }

    @Test
    public void tabBarShowsOneTitledTabPerBean() {
        AdSwitchConfig.setEnabled(true);
        try {
            buildTabs();
        } finally {
            AdSwitchConfig.setEnabled(false);
        }
    }

    private void buildTabs() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        MainTabView tabView = new MainTabView(activity);
        tabView.addTab(tabView.newTab());
        tabView.addTab(tabView.newTab());
        tabView.setTabs(Arrays.asList(tab(11, "video"), tab(101, "mine")));
        TextView second = tabView.getTabAt(1).getCustomView().findViewById(R.id.aoi);
        assertEquals("mine", second.getText().toString());
        assertEquals(101, tabView.getMainTabBean(1).getId());
    }
}
