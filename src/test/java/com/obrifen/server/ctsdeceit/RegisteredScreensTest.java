package com.obrifen.server.ctsdeceit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.application.functions.ui.FixJumpActivity;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.quavafen.web.handle.ecpm.EcpmAdActivity;
import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;
import com.quavafen.web.handle.lottery.LotteryAdActivity;
import com.solvotor.shortvideo.module.launch.LaunchAdActivity;
import com.solvotor.shortvideo.module.main.BackDetainmentAct;
import com.solvotor.shortvideo.module.main.BackDetainmentActV2Style2;
import com.solvotor.shortvideo.module.main.MainActivity;
import com.solvotor.shortvideo.module.main.other.NewUserStayActivity;
import com.tools.base.utils.MmkvStore;
import com.xm.ark.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.xm.ark.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.xm.ark.debug.FeedTestDialogActivity;
import com.xm.ark.debug.SplashTestActivity;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppDownloader;
import unnamed.AppStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Screens that the code reaches by route or intent: the manifest registers each, and each starts from the intent
 * its caller builds; a page started without the extra it needs closes itself, as its code says.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisteredScreensTest {

    private static Intent intentFor(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        assertNotNull(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static Activity start(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, intentFor(type)).setup().get();
    }

    @Before
    public void launched() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
    }

    @Test
    public void screensOpen() {
        assertFalse(start(FixJumpActivity.class).isFinishing());
        assertFalse(start(BackDetainmentAct.class).isFinishing());
        assertFalse(start(BackDetainmentActV2Style2.class).isFinishing());
        assertFalse(start(MainActivity.class).isFinishing());
        assertFalse(start(EcpmAdActivity.class).isFinishing());
        assertFalse(start(EcpmSplashAdActivity.class).isFinishing());
        assertFalse(start(LotteryAdActivity.class).isFinishing());
        assertFalse(start(FeedTestDialogActivity.class).isFinishing());
        assertFalse(start(SplashTestActivity.class).isFinishing());
        assertFalse(start(DebugToolSecondPageActivity.class).isFinishing());
    }

    @Test
    public void pagesWithoutTheirExtraClose() {
        assertTrue(start(LaunchAdActivity.class).isFinishing());
        assertTrue(start(ConfirmDownloadActivity.class).isFinishing());
        assertTrue(start(PermissionRequestActivity.class).isFinishing());
        assertTrue(start(GeneralWinningDialog2.class).isFinishing());
        assertTrue(start(SignInDialog.class).isFinishing());
        assertTrue(start(ZjtxSignInDialog.class).isFinishing());
    }

    /** A page's colour or permission name is hidden (blank), and its start stops there (the login, new-user and coin-box pages: their own tests). */
    @Test
    public void pagesWithHiddenStringsStopAtThem() {
        // its colour is hidden
        assertThrows(StringIndexOutOfBoundsException.class, () -> start(SceneSdkSignFuliActivity.class));

        // as the launch flow opens it: the permission to ask for is hidden, and Android takes no blank name
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionGuideActivity.start(caller, "", new PermissionGuideActivity.PermissionResultListener() {
            @Override
            public void onResult(boolean isSuccess, List<String> grantedList, List<String> deniedList) {
            }
        }, "");
        Intent guide = shadowOf(caller).getNextStartedActivity();
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup());
    }

    /** As the login page opens it on its first close. */
    @Test
    public void newUserStayPulsesItsConfirmAndCloses() {
        Activity page = start(NewUserStayActivity.class);
        Animation pulse = page.findViewById(R.id.confirm_button).getAnimation();
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        assertEquals(Animation.REVERSE, pulse.getRepeatMode());
        page.findViewById(R.id.close_button).performClick();
        assertTrue(page.isFinishing());

        MmkvStore.putBoolean("settings_enabled", false);
        page = start(NewUserStayActivity.class);
        View confirm = page.findViewById(R.id.confirm_button);
        confirm.performClick();
        assertTrue(page.isFinishing());
        assertTrue(MmkvStore.getBoolean("settings_enabled", false));
    }

    private static List<BroadcastReceiver> downloadReceivers() {
        List<BroadcastReceiver> found = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            String name = wrapper.getBroadcastReceiver().getClass().getSimpleName();
            if (name.equals("DownloadCompleteReceiver") || name.equals("PackageInstallReceiver")) {
                found.add(wrapper.getBroadcastReceiver());
            }
        }
        return found;
    }

    /** The downloader's receivers: registered by it at run time (their actions are hidden); let go when nothing is pending. */
    @Test
    public void downloadReceiversTakeTheirBroadcastAndLetGoWhenIdle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the downloader is a singleton: one an earlier test made holds that test's application
        Field instance = AppDownloader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppDownloader.getInstance(app);
        List<BroadcastReceiver> receivers = downloadReceivers();
        assertEquals(2, receivers.size());
        for (BroadcastReceiver receiver : receivers) {
            if (receiver.getClass().getSimpleName().equals("PackageInstallReceiver")) {
                // an app that no download waits for
                receiver.onReceive(app, new Intent("").setData(Uri.parse("package:com.example.other")));
                assertEquals(2, downloadReceivers().size());
            }
        }
        for (BroadcastReceiver receiver : receivers) {
            if (receiver.getClass().getSimpleName().equals("DownloadCompleteReceiver")) {
                receiver.onReceive(app, new Intent(""));
            }
        }
        assertEquals(0, downloadReceivers().size());
    }

    /** Each filler activity that the manifest names starts and shows its layout. */
    @Test
    public void fillerActivitiesShowTheirLayouts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int fillers = 0;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            if (info.name.startsWith("com.obrifen.server.ctsdeceit.junk.")) {
                ViewGroup content = start(type).findViewById(android.R.id.content);
                assertEquals(info.name, 1, content.getChildCount());
                fillers++;
            }
        }
        assertEquals(40, fillers);
    }
}
