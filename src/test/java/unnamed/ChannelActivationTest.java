package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsTracker;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.deviceActivate.FreshDevice;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.PrivacyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channel activation. The prejudge answer of an agreed device that names its channel starts the SDK stages
 * (ads, push) and reports the activation with that channel; a missing answer marks the device as nature.
 * Analytics started with privacy agreed identify the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivationTest {

    static class Stages implements ChannelHandler {
        final List<String> seen = new ArrayList<>();

        public void initSdk(Application application, boolean releaseChannel) {
            seen.add("sdk");
        }

        public void initSceneAd(Application application, boolean releaseChannel) {
            seen.add("ads");
        }

        public void initPush(Application application) {
            seen.add("push");
        }

        public void onAppCreate(Application application) {
            seen.add("app");
        }

        public void onConfigLoaded(String json) {
        }

        public void initAds(Context context) {
        }

        public void initTools(Application application) {
        }

        public void requestConfig(Application application) {
            seen.add("config");
        }

        public void reportEvent(Context context, boolean isSuccess, String channel, boolean isOnline, IResponse<Object> response) {
            seen.add("report " + channel);
        }

        public void checkStatus(Context context, IResponse<Boolean> response) {
        }

        public void fetchStatus(IResponse<Boolean> response) {
        }

        public void fetchData(IResponse<com.alibaba.fastjson.JSONObject> response) {
        }
    }

    final Stages stages = new Stages();

    @Before
    public void agreedDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreshDevice.reset(app);
        MMKV.initialize(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.setActiveFlags(app, false);
        Field agreed = PrivacyManager.class.getDeclaredField("agreed");
        agreed.setAccessible(true);
        agreed.set(PrivacyManager.getInstance(), true);
        ActivationManager.init(app, stages);
    }

    @After
    public void forgetTheSwitches() {
        // the switches share one hidden key in the app's store, which outlives the test
        AdSwitchConfig.setBoolValue(false);
        AdSwitchConfig.setStringValue("");
    }

    @Test
    public void namedChannelStartsTheSdkStagesAndIsReported() {
        assertEquals("sdk", stages.seen.get(0));
        PrejudgeNatureBean answer = new PrejudgeNatureBean();
        answer.code = 200;
        answer.activityChannel = "c7";
        answer.isNatureChannel = false;
        ActivationManager.onPrejudgeResult(answer);

        assertTrue(stages.seen.contains("ads"));
        assertTrue(stages.seen.contains("push"));
        assertTrue(stages.seen.contains("report c7"));
        assertTrue(AdSwitchConfig.isFlagEnabled());
    }

    @Test
    public void noAnswerMarksTheDeviceNatureAndStartsNothing() {
        ActivationManager.onPrejudgeResult(null);
        assertTrue(AdSwitchConfig.getBoolValue());
        assertFalse(stages.seen.contains("ads"));
    }

    @Test
    public void analyticsStartedWithPrivacyAgreedTakeTheDeviceIdentity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field instances = Class.forName("com.sensorsdata.analytics.android.sdk.AbstractSensorsDataAPI").getDeclaredField("sInstanceMap");
        instances.setAccessible(true);
        Map<Object, Object> started = (Map<Object, Object>) instances.get(null);
        Map<Object, Object> kept = new HashMap<>(started);
        try {
            // an earlier process left the analytics SDK another anonymous id; in this one it is not started yet
            started.clear();
            SensorsDataAPI.startWithConfigOptions(app, new SAConfigOptions(""));
            SensorsDataAPI.sharedInstance().identify("earlier-id");
            started.clear();

            SensorsTracker.init(app, true, false);
            assertEquals("a1b2c3d4", SensorsDataAPI.sharedInstance().getDistinctId());
        } finally {
            started.clear();
            started.putAll(kept);
        }
    }
}
