package com.xm.ark.adcore.ad.adsources.mustang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.solvotor.shortvideo.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.AdDownloadManager;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The confirm-download page opens for an ad plan; "cancel" closes it without a download, "ok" hands the
 * plan to the download manager (whose download engine is set up on first use) and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDownloadJobTest {

    @Test
    public void cancelClosesThePage() {
        ConfirmDownloadActivity page = open();
        assertTrue(!page.isFinishing());
        page.findViewById(R.id.cancel_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void okStartsTheDownloadAndClosesThePage() throws InterruptedException {
        ConfirmDownloadActivity page = open();
        page.findViewById(R.id.ok_btn).performClick();
        assertTrue(page.isFinishing());
        // the download engine binds its service when the manager sets up, and again from its launcher thread when
        // the task starts; wait for both here, so that no answer reaches the next test (posted answers are dropped
        // when this test ends)
        for (int step = 0; step < 100 && shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size() < 2; step++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void notifiedDownloadGetsItsPauseButton() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        String url = "https://example.invalid/notified.apk";
        AdPlanDto plan = ownAppPlan(url);
        plan.getCommonAdDownloadInfo().setNeedNotify(true);
        MustangDownloadManager manager = MustangDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            // the app is installed already, so it is opened and no download starts; the notification still draws
            manager.download(plan);
            MustangDownloadManager.updateNotification(manager, url);
            Intent button = new Intent().setAction(StringDecoder.decode("")).setPackage(packageName);
            button.addCategory(packageName);
            assertNotNull(PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), AdDownloadManager.getLocalFileSize(url) >> 2,
                    button, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        } finally {
            manager.removeByPackageName(packageName);
        }
    }

    @Test
    public void firstDownloadRegistersTheButtonReceiverOnNewAndroid() throws Exception {
        // the platform refuses an app receiver that does not say whether other apps may reach it
        Field instance = MustangDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object before = instance.get(null);
        instance.set(null, null);
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // the app's manifest targets sdk 34, which the test runner does not read
        ApplicationInfo appInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        int targetBefore = appInfo.targetSdkVersion;
        appInfo.targetSdkVersion = 34;
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        AdPlanDto plan = ownAppPlan("https://example.invalid/first.apk");
        MustangDownloadManager manager = MustangDownloadManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            // the app is installed already, so it is opened and no download starts
            manager.download(plan);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size() > 0);
        } finally {
            manager.removeByPackageName(packageName);
            System.clearProperty("robolectric.validateReceiverExportFlags");
            appInfo.targetSdkVersion = targetBefore;
            instance.set(null, before);
        }
    }

    /** A download plan for this app itself, which is installed already: it is opened and no download starts. */
    private static AdPlanDto ownAppPlan(String url) {
        CommonAdDownloadInfo info = new CommonAdDownloadInfo();
        info.setAppName("Demo");
        info.setDownloadUrl(url);
        info.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
        AdPlanDto plan = new AdPlanDto();
        plan.setCommonAdDownloadInfo(info);
        plan.setStatisticsAdBean(new StatisticsAdBean());
        return plan;
    }

    private static final String URL = "https://example.invalid/demo.apk";

    private static ConfirmDownloadActivity open() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        CommonAdDownloadInfo info = new CommonAdDownloadInfo();
        info.setAppName("Demo");
        info.setDownloadUrl(URL);
        AdPlanDto plan = new AdPlanDto();
        plan.setCommonAdDownloadInfo(info);
        plan.setStatisticsAdBean(new StatisticsAdBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDownloadActivity.class);
        intent.putExtra(ConfirmDownloadActivity.extraKey, plan);
        return Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
    }
}
