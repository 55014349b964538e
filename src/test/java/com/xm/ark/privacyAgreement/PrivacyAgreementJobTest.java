package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.deviceActivate.PrivacyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The back-out dialog of the privacy agreement asks again before the consent is revoked;
 * keeping the consent closes it and leaves the app running.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementJobTest {

    @Test
    public void backDialogAsksAgainBeforeRevoking() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyManager.getInstance().showBackPrivacyDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back instanceof BackPrivacyAgreementAuthorizeDialog);
        back.findViewById(com.xm.ark.R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        assertTrue(again.isShowing());

        again.findViewById(com.xm.ark.R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(back.isShowing());
        assertFalse(activity.isFinishing());
    }
}
