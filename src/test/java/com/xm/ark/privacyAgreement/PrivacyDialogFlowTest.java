package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a channel answer the user counts as "nature"; once the device status is known the agreement
 * dialog shows; refusing asks again, agreeing there stores the answer and ends the check.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (another instrumentation set): the SDK start below leaves static state behind
@Config(instrumentedPackages = "com.xm.ark.privacyAgreement")
public class PrivacyDialogFlowTest {

    @Test
    public void agreementDialogAsksAgainOnRefusalAndStoresTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.xm.ark.deviceActivate.FreshDevice.reset(RuntimeEnvironment.getApplication());
        MMKV.initialize(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdCoreConfig.preInit(app, SceneAdParams.builder().setEnableInnerAttribution(true).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> choices = new ArrayList<>();
        final boolean[] ended = {false};
        PrivacyManager.getInstance().checkPrivacy(activity, new PrivacyCallback() {
            @Override
            public void onCancel() {
                ended[0] = true;
            }

            @Override
            public void onChoice(int choice) {
                choices.add(choice);
            }
        });
        assertTrue(choices.isEmpty());
        // the device status answer (a failed activation) releases the waiting dialog
        DeviceActivateBean failed = new DeviceActivateBean();
        failed.code = 500;
        DeviceActivateManager.getInstance().onActivateResponse(failed);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof PrivacyAgreementDialog);
        assertEquals(0, (int) choices.get(0));

        first.findViewById(com.xm.ark.R.id.disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        assertFalse(PrivacyManager.getInstance().isAgreed());

        again.findViewById(com.xm.ark.R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyManager.getInstance().isAgreed());
        assertEquals(1, (int) choices.get(choices.size() - 1));
        assertTrue(ended[0]);
    }
}
