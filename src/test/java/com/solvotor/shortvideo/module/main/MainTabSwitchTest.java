package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.browser.ReviewHomeFragment;
import com.solvotor.shortvideo.module.browser.ReviewICanFragment;
import com.solvotor.shortvideo.module.fake.AnswerFingerMineFrg;
import com.solvotor.shortvideo.module.fake.CommonSenseFrg;
import com.solvotor.shortvideo.module.fake.IdiomFrg;
import com.solvotor.shortvideo.module.fake.IdiomXiaomiFrg;
import com.solvotor.shortvideo.module.fake.PopularScienceFrg;
import com.solvotor.shortvideo.module.fuli.SceneSdkWebFragment;
import com.solvotor.shortvideo.module.main.bean.MainTabBean;
import com.solvotor.shortvideo.module.mine.LoveMineFragment;
import com.solvotor.shortvideo.module.mine.MineFragment;
import com.solvotor.shortvideo.module.video.KsReViewVideoFragment;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.MmkvStore;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSwitchConfig;
import wendu.dsbridge.DWebView;
import unnamed.AppStateHolder;

/**
 * Each tab type the main page builds opens in its pager; the welfare web tab loads its tab's page with
 * the app bridge; a deep link selects its tab by title. Every tab argument goes under the same hidden key (""),
 * so the last one, the title, is what each tab reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabSwitchTest {
    private boolean switchOn;
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void startFromAFreshDevice() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // values the app's start kept under the same hidden (blank) preference name and key
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
        MmkvStore.putBoolean("", false);
        // the browser's text-zoom setting, stored under its hidden key
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("", "100").commit();
        // switched off, the tab bar paints itself in a hidden colour, which Android refuses: the tabs open switched on
        switchOn = AdSwitchConfig.isEnabled();
        AdSwitchConfig.setEnabled(true);
    }

    private static List<MainTabBean> tabs(Object... typeIdTitle) {
        List<MainTabBean> list = new ArrayList<>();
        for (int i = 0; i < typeIdTitle.length; i += 3) {
            MainTabBean bean = new MainTabBean();
            bean.setType((Integer) typeIdTitle[i]);
            bean.setId((Integer) typeIdTitle[i + 1]);
            bean.setTitle((String) typeIdTitle[i + 2]);
            bean.setIndex(i);
            list.add(bean);
        }
        return list;
    }

    private MainActivity open(ActivityController<MainActivity> controller, List<MainTabBean> tabs) {
        opened.add(controller);
        MainActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        new ViewModelProvider(activity).get(MainViewModel.class).getTabsLiveData().setValue(tabs);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static DWebView findWebView(View view) {
        if (view instanceof DWebView) {
            return (DWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void closePagesAndRestoreSwitch() {
        // the pages observe the process-wide bus under its hidden key: closing them removes their observers
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        AdSwitchConfig.setEnabled(switchOn);
    }

    @Test
    public void everyTabTypeOpensInThePager() {
        Class<?>[] expected = {SceneSdkWebFragment.class, KsReViewVideoFragment.class, ReviewHomeFragment.class,
                CommonSenseFrg.class, IdiomFrg.class, IdiomXiaomiFrg.class, PopularScienceFrg.class,
                AnswerFingerMineFrg.class, AnswerFingerMineFrg.class, SceneSdkWebFragment.class, MineFragment.class,
                LoveMineFragment.class, ReviewICanFragment.class, SceneSdkWebFragment.class};
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class), tabs(
                2, 7, "web", 1, 11, "video", 1, 1, "browser", 1, 204, "common", 1, 205, "idiom",
                1, 242, "idiom list", 1, 243, "science", 1, 206, "stats", 1, 223, "stats 2", 1, 31, "welfare",
                1, 101, "mine", 1, 126, "love mine", 1, 125, "ican", 4, 8, "web 4"));
        assertEquals(View.GONE, activity.findViewById(R.id.error_view).getVisibility());
        for (int i = 0; i < expected.length; i++) {
            Fragment fragment = page(activity, i);
            assertEquals(expected[i], fragment.getClass());
            assertTrue(expected[i].getSimpleName(), fragment.isAdded() && fragment.getView() != null);
        }
    }

    @Test
    public void welfareWebTabLoadsItsPageWithTheAppBridge() {
        // the ad core as the app starts it (its page headers); a device always has an android id, Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class),
                tabs(1, 31, "https://page.example/fuli"));
        DWebView webView = findWebView(page(activity, 0).requireView());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://page.example/fuli"));
        // CustomWebInterface's handlers answer the page
        assertTrue(webView.checkMethod("jumpVideoTab"));
    }

    @Test
    public void deepLinkSelectsItsTabByTitle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = open(controller, tabs(1, 204, "common", 1, 205, "idiom", 1, 206, "stats"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("tabName", "stats"));
        assertEquals(2, pager.getCurrentItem());

        // the video tab's deep link opens its web page by a hidden address: the launch protocol is refused
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("tabId", 11));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
