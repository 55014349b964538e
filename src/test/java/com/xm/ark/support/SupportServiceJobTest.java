package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.LooperWait;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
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
import org.robolectric.shadows.ShadowDialog;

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

    /** L12: the winning dialog's config and its ad path share one hidden extra name, so it finds no config and closes. */
    @Test
    public void winningDialogWithoutReadableConfigCloses() {
        service.showGeneralWinningDialog("{\"reward\":100}", new SceneAdPath());
        assertTrue(openStarted(GeneralWinningDialog.class).isFinishing());
    }

    /** L16: the add-coin dialog opens with its coin ticker and closes from its close button. */
    @Test
    public void addCoinDialogOpensAndCloses() throws Exception {
        service.openAddCoinDialog(app, new JSONObject().put("coin", 88));
        JddFirstDialog dialog = openStarted(JddFirstDialog.class);
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    /** L10: the sign-in dialog's config and its ad path share one hidden extra name, so it finds no config and closes. */
    @Test
    public void signInDialogWithoutReadableConfigCloses() {
        service.showQzxSignInDialog(new QzxSignInDialogBean(), new SceneAdPath());
        assertTrue(openStarted(QzxSignInDialog.class).isFinishing());
    }

    /** K6: the agreement and policy pages go through the launch protocol, whose route is hidden (blank): nothing opens. */
    @Test
    public void agreementPagesTakeTheBlankRoute() {
        FunctionEntrance.launchAgreementPage(app);
        FunctionEntrance.launchPolicyPage(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** L15: the withdraw page opens and waits (loading dialog) for the user info; the failed answer hides the dialog. */
    @Test
    public void withdrawPageOpens() throws Exception {
        service.launchWithdrawActivity(app);
        WithdrawActivity page = openStarted(WithdrawActivity.class);
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).isShown());
        // the loading dialog shows until the answer (it may already be there)
        assertNotNull(ShadowDialog.getLatestDialog());
        LooperWait.idleUntil(() -> !page.isDialogShow(), 50, 15000);
        assertFalse(page.isDialogShow());
    }

    /** L15: the user-info answer shows the coins, today's reward and the balance, and hides the loading dialog. */
    @Test
    public void withdrawPageShowsTheUserInfoAnswer() throws Exception {
        ServerAnswer.answer("{\"userCoin\":{\"coin\":12000,\"todayCoin\":300},\"balance\":1.5}");
        try {
            service.launchWithdrawActivity(app);
            WithdrawActivity page = openStarted(WithdrawActivity.class);
            LooperWait.idleUntil(() -> !page.isDialogShow(), 50, 5000);
            assertFalse(page.isDialogShow());
            assertEquals("12000", text(page, R.id.sceneadsdk_withdraw_total_coin_tv));
            assertTrue(text(page, R.id.sceneadsdk_withdraw_today_reward_tv).endsWith("300"));
            assertTrue(text(page, R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv).endsWith("1.5"));
        } finally {
            ServerAnswer.reset();
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
