package com.xm.ark.support.functions.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.dialog.RedpacketResultDialog;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wheel page is reached through the launch protocol, whose route is hidden (blank); the red-packet
 * result dialog shows its reward and asks the user service for the balance, which fails (blank address).
 */
@RunWith(RobolectricTestRunner.class)
public class WheelJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
        // the user service is made once from the ad core's application: drop one an earlier test made without it
        Field services = ModuleService.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).remove(IUserService.class);
    }

    @Test
    public void wheelPageTakesTheBlankRoute() {
        ISupportService service = ModuleService.getService(ISupportService.class);
        service.openWheel("wheel", new SceneAdPath());
        service.openWheel(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resultDialogShowsRewardAndKeepsBalanceOnFailedUserInfo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedpacketResultDialog dialog = new RedpacketResultDialog(host);
        dialog.show("300");
        assertTrue(dialog.isShowing());
        assertEquals("300", ((TextView) dialog.findViewById(R.id.reward_tv)).getText().toString());
        final String[] failure = {null};
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
            }

            @Override
            public void onFail(String msg) {
                failure[0] = String.valueOf(msg);
            }
        });
        LooperWait.idleUntil(() -> failure[0] != null, 25, 5000);
        assertNotNull(failure[0]);
        assertEquals("", ((TextView) dialog.findViewById(R.id.remain_money_tv)).getText().toString());
        dialog.findViewById(R.id.continue_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
