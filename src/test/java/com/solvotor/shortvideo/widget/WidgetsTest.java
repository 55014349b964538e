package com.solvotor.shortvideo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.alibaba.android.arouter.exception.HandlerException;

import org.robolectric.RuntimeEnvironment;

import com.obraren.tool.utils.KeyValueStore;
import com.tools.base.utils.MmkvStore;
import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.widget.widgetprovider.Account2x2;
import com.solvotor.shortvideo.widget.widgetprovider.Recommend2x2;
import com.solvotor.shortvideo.widget.widgetprovider.RedPacketDouble1x1;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account widget is placed through AppWidgetManager; first-enable and removal rules of the other two. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Before
    public void startStore() {
        // the key-value store, as the application starts it
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void accountWidgetCountsItsUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.putInt("", 0);
        int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(Account2x2.class, R.layout.widget_account2x2, 2);
        assertEquals(2, ids.length);
        // one update for both placed widgets
        assertEquals(1, KeyValueStore.getInt("", 0));
    }

    @Test
    public void recommendFirstEnableAsksOnceForTheAccountWidget() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.putBoolean("", false);
        new Recommend2x2().onEnabled(app);
        assertTrue(MmkvStore.getBoolean("", false));
    }

    @Test
    public void redPacketRemovalCountsDown() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.putInt("", 3);
        new RedPacketDouble1x1().onDeleted(app, new int[] {1});
        assertEquals(2, KeyValueStore.getInt("", 0));
    }

    @Test
    public void recommendWidgetPlacementStopsAtTheHiddenClickRoute() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.putInt("", 0);
        // placing it enables it (first enable) and updates it; its click route is hidden (blank)
        assertThrows(HandlerException.class, () -> shadowOf(AppWidgetManager.getInstance(app))
                .createWidgets(Recommend2x2.class, R.layout.widget_recommend2x2, 1));
        assertTrue(MmkvStore.getBoolean("", false));
        assertEquals(0, KeyValueStore.getInt("", 0));
    }

    @After
    public void forgetFirstEnable() {
        // the flag is stored under the hidden (blank) key that the app's start reads too
        MmkvStore.putBoolean("", false);
    }
}
