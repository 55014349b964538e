package com.xm.ark.base.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.content.base.network.SceneNetworkController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * O10: the SDK's requests take their environment and product from the params the app started the ad core with,
 * through the main module service.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox: the ad core starts once per sandbox, and other tests start it with other params
@Config(instrumentedPackages = "com.xm.ark.base.services")
public class SceneAdModuleServiceJobTest {

    @Test
    public void requestsFollowTheAppsNetModeAndProduct() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.initRelease(app, SceneAdParams.builder().setNetMode(0).setPrdid("8035").build());
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        assertEquals("8035", service.getPrdId());
        assertEquals("https://commerce-test.service.example/", new SceneNetworkController(app).getHost());
    }
}
