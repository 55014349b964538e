package com.xm.ark.adcore.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An activation answer for an account in cancellation holds the app and opens the logout hint;
 * "cancel the logout" there asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (another instrumentation set): the account state stays in the activation singleton
@Config(instrumentedPackages = "com.xm.ark.adcore.logout")
public class LogoutHintJobTest {

    @Test
    public void cancelledAccountOpensTheLogoutHint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
        com.xm.ark.deviceActivate.FreshDevice.reset(app);
        shadowOf(app).clearNextStartedActivities();
        final List<Boolean> results = new ArrayList<>();
        DeviceActivateManager.getInstance().checkStatus(new ActivateCallback() {
            @Override
            public void onResult(boolean intercept) {
                results.add(intercept);
            }

            @Override
            public void onProceed() {
            }
        });
        DeviceActivateBean answer = new DeviceActivateBean();
        answer.code = 200;
        answer.isCancelAccount = true;
        answer.isCanCancel = true;
        DeviceActivateManager.getInstance().onActivateResponse(answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), started.getComponent().getClassName());

        LogoutHintActivity page = Robolectric.buildActivity(LogoutHintActivity.class, started).setup().get();
        page.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_logouting).getVisibility());
    }
}
