package com.xm.ark.adcore.core.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.obrifen.server.ctsdeceit.LooperWait;
import com.obraren.stepaward.push.PushManager;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.solvotor.shortvideo.module.fuli.FuLiFragment;
import com.solvotor.shortvideo.module.mine.LogoutClickListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.deviceActivate.FreshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.WebEventSender;

/**
 * Calls the app makes into the SDK and the launch protocol that opens the SDK's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsJobTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
    }

    /** A value the app hands the SDK pages is kept for them to read. */
    @Test
    public void putStringKeepsTheValueForSdkPages() {
        AdCoreConfig.putString("lottery_callback", "{\"coin\":5}");
        assertEquals("{\"coin\":5}", app.getSharedPreferences("", Context.MODE_PRIVATE).getString("lottery_callback", null));
    }

    /** A user who agreed to the privacy terms is signed in when the ad core logs in. */
    @Test
    public void agreedUserIsSignedIn() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(app, SceneAdParams.builder().build());
        ServerAnswer.answer("{\"userId\":\"10086\",\"ctime\":1700000000000}");
        try {
            ServerAnswer.userService(app);
            FreshDevice.agree();
            AdCoreConfig.triggerLogin();
            LooperWait.idleUntil(AdCoreConfig::isLoggedIn, 50, 5000);
            assertTrue(AdCoreConfig.isLoggedIn());
        } finally {
            ServerAnswer.reset();
            FreshDevice.reset(app);
        }
    }

    /** With the ad core started, the logout row only shows a tip, whose text is hidden (blank): no toast shows. */
    @Test
    public void logoutRowWithReadyAdCoreShowsItsTip() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(app, SceneAdParams.builder().build());
        assertTrue(AdCoreConfig.isInitialized());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LogoutClickListener(activity).onClick(null);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(AdCoreConfig.isInitialized());
    }

    /** The welfare tab embeds the SDK's scene web fragment, which loads the tab's url in the SDK web view. */
    @Test
    public void welfareTabLoadsItsPageInTheSceneWebFragment() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(app, SceneAdParams.builder().build());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FuLiFragment tab = new FuLiFragment();
        Bundle args = new Bundle();
        args.putString("", "https://page.example/fuli");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        SceneSdkWebView page = host.findViewById(com.xm.ark.R.id.sign_fuli_webview);
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("https://page.example/fuli"));
    }

    /** The web page and push actions go through the launch protocol; its type keys are hidden, so nothing opens. */
    @Test
    public void launchProtocolWithHiddenTypeOpensNothing() {
        WebEventSender.sendWebInterfaceEvent(app, "https://page.example/task", true, false, "tag", true);
        assertFalse(LaunchHelper.launch(app, "{\"\":\"\",\"\":{\"url\":\"https://page.example\"}}"));
        PushMessageInfo message = new PushMessageInfo();
        message.setPassThrough(0);
        message.setResponseType(1);
        message.setResponseParams("{\"launch\":\"web\"}");
        PushManager.getInstance(app).handleMessage(message);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
