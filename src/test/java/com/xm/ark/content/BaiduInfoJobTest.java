package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.autotrack.SAFragmentLifecycleCallbacks;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.baidu.BaiduInfoFragment;
import com.xm.ark.content.baidu.BaiduModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu module's info loader refuses a channel load when the content config names no Baidu app id.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduInfoJobTest {

    @Test
    public void channelLoadWithoutBaiduAppIdReportsTheMissingId() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        InfoLoader loader = new BaiduModule().createLoader(RuntimeEnvironment.getApplication(),
                InfoParams.newBuilder("1").build(), new ContentConfig());
        final List<String> errors = new ArrayList<>();
        loader.loadData("1022", new InfoNativeListener() {
            @Override
            public void onLoadedContent(String channelId, List<InfoData> infoList) {
            }

            @Override
            public void onLoadedContentError(String message) {
                errors.add(message);
            }
        });
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("appId"));
    }

    /** The page-view tracker hears the news page's resume and pause with the page itself. */
    @Test
    public void resumeAndPauseAreTrackedForTheNewsPage() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        final List<Object> resumed = new ArrayList<>();
        final List<Object> paused = new ArrayList<>();
        SAFragmentLifecycleCallbacks callbacks = new SAFragmentLifecycleCallbacks() {
            @Override public void onCreate(Object fragment) { }
            @Override public void onViewCreated(Object fragment, View view, Bundle bundle) { }
            @Override public void onStart(Object fragment) { }
            @Override public void onResume(Object fragment) { resumed.add(fragment); }
            @Override public void onPause(Object fragment) { paused.add(fragment); }
            @Override public void onStop(Object fragment) { }
            @Override public void onHiddenChanged(Object fragment, boolean hidden) { }
            @Override public void setUserVisibleHint(Object fragment, boolean visible) { }
        };
        FragmentTrackHelper.addFragmentCallbacks(callbacks);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BaiduInfoFragment fragment = new BaiduInfoFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            assertTrue(resumed.contains(fragment));
            assertTrue(paused.contains(fragment));
        } finally {
            FragmentTrackHelper.removeFragmentCallbacks(callbacks);
        }
    }
}
