package com.xm.ark.base.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.WithdrawProvider;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The module services the SDK's jobs call, as the program registers them, after the app started the ad core.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox: the ad core starts once per sandbox, and other tests start it with other params
@Config(instrumentedPackages = "com.xm.ark.base.services")
public class SdkServicesJobTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(app, SceneAdParams.builder().setNetMode(0).setPrdid("8035")
                .setWxAppId("wx-app").setWxSecret("wx-secret").build());
    }

    /** The SDK's requests take their environment and product from the app's params (main module service). */
    @Test
    public void requestsFollowTheAppsNetModeAndProduct() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        assertEquals("8035", service.getPrdId());
        assertEquals("https://commerce-test.service.example/", new SceneNetworkController(app).getHost());
    }

    /** An Alipay withdraw without a bound Alipay account asks for the Alipay sign-in, which answers not signed in. */
    @Test
    public void alipayWithdrawWithoutSignInFails() {
        final List<WithdrawError> failures = new ArrayList<>();
        WithdrawProvider withdraw = WithdrawProvider.create();
        withdraw.fail(new ResultListener<WithdrawError>() {
            @Override
            public void onResult(WithdrawError result) {
                failures.add(result);
            }
        });
        withdraw.customizeWithdrawApply(2, 1.0, 7);
        assertEquals(1, failures.size());
    }
}
