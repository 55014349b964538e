package com.xm.ark.base.utils.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device id the SDK sends falls back to the system Android id when no module supplies one;
 * service modules that are not bundled answer empty instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceIdentifiersJobTest {

    @Test
    public void requestDeviceIdFallsBackToAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", NetSeverUtils.getAndroidId(app));
    }

    @Test
    public void modulesNotBundledAnswerEmpty() throws Exception {
        ModuleService.init(RuntimeEnvironment.getApplication());
        IUserService userService = ModuleService.getService(IUserService.class);
        assertNull(userService.getWxUserInfo());
        assertFalse(userService.hasBindWxInfo());

        // the main module is bundled now: it answers the net mode of the ad core's params, which this test sets itself
        Field params = AdCoreConfig.class.getDeclaredField("sceneParams");
        params.setAccessible(true);
        Object before = params.get(null);
        try {
            params.set(null, SceneAdParams.builder().setNetMode(0).build());
            assertEquals(0, ModuleService.getService(IModuleSceneAdService.class).getNetMode());
        } finally {
            params.set(null, before);
        }
    }
}
