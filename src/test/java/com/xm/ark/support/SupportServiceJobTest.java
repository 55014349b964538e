package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.LooperWait;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.deviceActivate.FreshDevice;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import org.json.JSONObject;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * SDK feature pages opened through the support service (ISupportService) as their callers do.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceJobTest {

    private Application app;
    private ISupportService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdCoreConfig.setActiveFlags(app, false);
        // the user service is made once from the ad core's application: drop one an earlier test made without it
        Field services = ModuleService.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).remove(IUserService.class);
        service = ModuleService.getService(ISupportService.class);
    }

    private <T extends Activity> T openStarted(Class<T> page) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }

    /** The winning dialog's config and its ad path share one hidden extra name, so it finds no config and closes. */
    @Test
    public void winningDialogWithoutReadableConfigCloses() {
        service.showGeneralWinningDialog("{\"reward\":100}", new SceneAdPath());
        assertTrue(openStarted(GeneralWinningDialog.class).isFinishing());
    }

    /** The add-coin dialog opens with its coin ticker and closes from its close button. */
    @Test
    public void addCoinDialogOpensAndCloses() throws Exception {
        service.openAddCoinDialog(app, new JSONObject().put("coin", 88));
        JddFirstDialog dialog = openStarted(JddFirstDialog.class);
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** The sign-in dialog's config and its ad path share one hidden extra name, so it finds no config and closes. */
    @Test
    public void signInDialogWithoutReadableConfigCloses() {
        service.showQzxSignInDialog(new QzxSignInDialogBean(), new SceneAdPath());
        assertTrue(openStarted(QzxSignInDialog.class).isFinishing());
    }

    /** The agreement and policy pages go through the launch protocol, whose route is hidden (blank): nothing opens. */
    @Test
    public void agreementPagesTakeTheBlankRoute() {
        FunctionEntrance.launchAgreementPage(app);
        FunctionEntrance.launchPolicyPage(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Not signed in, withdraw signs in first; back on the page the withdraw goes out, and with the rest below 10000 a tap shows the tip. */
    @Test
    public void withdrawPageSignsInThenWithdraws() throws Exception {
        // a new device (privacy not agreed yet) whose ad core has started
        FreshDevice.reset(app);
        Field params = AdCoreConfig.class.getDeclaredField("sceneParams");
        params.setAccessible(true);
        Object before = params.get(null);
        params.set(null, SceneAdParams.builder().build());
        ServerAnswer.answer("{\"userCoin\":{\"coin\":23456,\"todayCoin\":300},\"balance\":2.3}");
        try {
            service.launchWithdrawActivity(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());
            ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class, started).setup();
            WithdrawActivity page = controller.get();
            LooperWait.idleUntil(() -> !page.isDialogShow(), 50, 5000);
            assertEquals("23456", text(page, R.id.sceneadsdk_withdraw_total_coin_tv));
            assertTrue(text(page, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv).endsWith("2.3"));

            ServerAnswer.answer("{\"userId\":\"10086\",\"ctime\":1700000000000}");
            // signing in waits for the user's agreement to the privacy terms
            FreshDevice.agree();
            View withdraw = page.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
            withdraw.performClick();
            LooperWait.idleUntil(AdCoreConfig::isLoggedIn, 50, 5000);
            assertTrue(AdCoreConfig.isLoggedIn());

            ServerAnswer.answer("{\"remainderCoin\":3456,\"extractableMoney\":0.3}");
            controller.pause().resume();
            LooperWait.idleUntil(() -> "3456".equals(text(page, R.id.sceneadsdk_withdraw_total_coin_tv)), 50, 5000);
            assertEquals("3456", text(page, R.id.sceneadsdk_withdraw_total_coin_tv));
            assertTrue(text(page, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv).endsWith("0.3"));

            int toasts = ShadowToast.shownToastCount();
            withdraw.performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertFalse(page.isDialogShow());
        } finally {
            ServerAnswer.reset();
            params.set(null, before);
            FreshDevice.reset(app);
        }
    }

    /** Signed in already, leaving the page and coming back sends no withdraw. */
    @Test
    public void signedInPageWithdrawsNothingOnReturn() throws Exception {
        FreshDevice.reset(app);
        Field params = AdCoreConfig.class.getDeclaredField("sceneParams");
        params.setAccessible(true);
        Object before = params.get(null);
        params.set(null, SceneAdParams.builder().build());
        ServerAnswer.answer("{\"userId\":\"10086\",\"ctime\":1700000000000}");
        try {
            FreshDevice.agree();
            AdCoreConfig.triggerLogin();
            LooperWait.idleUntil(AdCoreConfig::isLoggedIn, 50, 5000);
            service.launchWithdrawActivity(app);
            ActivityController<WithdrawActivity> controller =
                    Robolectric.buildActivity(WithdrawActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            WithdrawActivity page = controller.get();
            LooperWait.idleUntil(() -> !page.isDialogShow(), 50, 5000);

            controller.pause().resume();
            assertFalse(page.isDialogShow());
        } finally {
            ServerAnswer.reset();
            params.set(null, before);
            FreshDevice.reset(app);
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
