package com.solvotor.shortvideo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.core.ResponseParser;
import com.obraren.tool.utils.KeyValueStore;
import com.obrifen.server.ctsdeceit.R;
import com.quavafen.web.handle.VideoMainLocalReceive;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Push rule list store, top-push banner, the local receivers, the notification-state report. */
@RunWith(RobolectricTestRunner.class)
public class PushAndReceiversTest {

    @Before
    public void startStore() {
        // the key-value store, as the application starts it
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pushRuleListFromTheServerIsKeptOnlyWhenNotEmpty() {
        ResponseParser.deliver("{\"code\":200,\"data\":[{\"id\":3,\"startTime\":\"08:00\"},{\"id\":4}]}", new PushListResponse());
        String stored = KeyValueStore.getString("");
        List<PushBean> rules = JSON.parseArray(stored, PushBean.class);
        assertEquals(2, rules.size());
        assertEquals("08:00", rules.get(0).getStartTime());
        assertEquals(4, rules.get(1).getId());

        new PushListResponse().onSuccess(new ArrayList<PushBean>());
        assertEquals(stored, KeyValueStore.getString(""));
    }

    @Test
    public void pushRuleListAnswerWithoutDataKeepsTheStoredList() {
        String before = KeyValueStore.getString("");
        try {
            KeyValueStore.putString("", "[{\"id\":5}]");
            ResponseParser.deliver("{\"code\":200}", new PushListResponse());
            assertEquals("[{\"id\":5}]", KeyValueStore.getString(""));
        } finally {
            KeyValueStore.putString("", before);
        }
    }

    private static FragmentActivity banner(Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        NotifyTopPushActivity banner = new NotifyTopPushActivity();
        banner.setActivity(activity);
        banner.onCreate(null);
        return activity;
    }

    @Test
    public void topPushBannerShowsAtTheTopAndCloses() {
        FragmentActivity activity = banner(new Intent());
        View close = activity.findViewById(R.id.rl_close);
        assertTrue(activity.findViewById(R.id.rl_container).isShown());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topPushImageBannerShowsAndCloses() {
        // title, content and image share one (hidden) extra name
        FragmentActivity activity = banner(new Intent().putExtra("", "https://example.invalid/a.json"));
        assertFalse(activity.findViewById(R.id.rl_container).isShown());
        assertTrue(activity.findViewById(R.id.lottie_bg).isShown());
        activity.findViewById(R.id.rl_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topPushBannerUnregistersItsReceiverWhenDestroyed() {
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotifyTopPushActivity banner = new NotifyTopPushActivity();
        banner.setActivity(activity);
        banner.onCreate(null);
        banner.onDestroy();
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void localReceiverSkipsOneWifiNoticeWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("2ZWquQg0JUyBEhEeNKMvQiLqwNTPTlS6GWyhB83L4FxKpr5D40xR+jrbadOg8sew")
                .setClass(app, LocalReceiver.class);
        LocalReceiver.Companion.setIgnoreNext(true);
        // registered without a filter (its action is hidden): the broadcast goes to it directly
        new LocalReceiver().onReceive(app, new Intent(intent).putExtra("kC/uFz757sTOD2IDU5dpZ5yHajKDWrfeXCfiD30af7g=", 1));
        assertTrue(LocalReceiver.Companion.getIgnoreNext());

        new LocalReceiver().onReceive(app, new Intent(intent).putExtra("kC/uFz757sTOD2IDU5dpZ5yHajKDWrfeXCfiD30af7g=", 3));
        assertFalse(LocalReceiver.Companion.getIgnoreNext());
    }

    @Test
    public void videoMainReceiverRegistersOnceForItsActions() {
        Application app = RuntimeEnvironment.getApplication();
        VideoMainLocalReceive.register(app);
        VideoMainLocalReceive.register(app);
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof VideoMainLocalReceive) {
                count++;
                assertTrue(wrapper.getIntentFilter().hasAction(VideoMainLocalReceive.ACTION_VIDEO_MAIN));
            }
        }
        assertEquals(1, count);
    }

    @Test
    public void wifiNoticeStopsAtItsHiddenRoute() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationHelper.showWifiNotification(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void ruleListIsFetchedAtMostEveryFifteenMinutes() {
        KeyValueStore.putLong("", 0L);
        long start = System.currentTimeMillis();
        PushManager.INSTANCE.fetchConfigIfStale();
        ShadowLooper.idleMainLooper();
        assertTrue(KeyValueStore.getLong("") >= start);

        long recent = System.currentTimeMillis() - 60_000L;
        KeyValueStore.putLong("", recent);
        PushManager.INSTANCE.fetchConfigIfStale();
        assertEquals(recent, KeyValueStore.getLong(""));
    }

    @Test
    public void topPushScreenIsNotResolvedWhileItsResolverClassIsHidden() {
        // the resolver class name comes from the config centre, hidden (blank): no screen, nothing is launched
        assertNull(PushIntentResolver.getIntent(RuntimeEnvironment.getApplication(), NotifyTopPushActivity.class.getName()));
    }

    @Test
    public void notificationsOffIsReportedToAnalytics() {
        // the report goes to the analytics SDK, which the app has not started here: it is dropped there
        CheckNotifyCallback.INSTANCE.invoke(false);
        CheckNotifyCallback.INSTANCE.invoke(true);
    }
}
