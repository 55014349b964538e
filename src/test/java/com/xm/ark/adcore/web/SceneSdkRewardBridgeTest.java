package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The page's reward calls open the support module's dialogs through ISupportService, and its reward float; its exit reward dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SceneSdkRewardBridgeTest {
    private CommonWebViewActivity activity;

    @Before
    public void openPage() {
        activity = SceneSdkBridgeTest.open();
        // the ad core starts once per sandbox and keeps the app it started with: hand it this test's app
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the page's start opened
        }
    }

    @Test
    public void winningAndCoinDialogsOpenFromThePage() throws Exception {
        activity.webInterface.showGeneralWinningDialog(new JSONObject().put("", 88));
        Intent winning = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), winning.getComponent().getClassName());

        activity.webInterface.changeGoldCoinsAmount(new JSONObject().put("", 30));
        Intent coins = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JddFirstDialog.class.getName(), coins.getComponent().getClassName());
    }

    @Test
    public void rewardFloatShowsOnThePage() throws Exception {
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.day_reward_container).getParent();
        activity.webInterface.showRewardView(new JSONObject().put("moduleName", "m").put("todayAward", 5));
        ShadowLooper.idleMainLooper();
        assertTrue(page.getChildAt(page.getChildCount() - 1) instanceof DayRewardFloatView);
        assertTrue(page.getChildAt(page.getChildCount() - 1).isShown());
    }

    @Test
    public void notCompleteRewardDialogShowsItsProgress() throws Exception {
        activity.webInterface.showExitRewardView(new JSONObject().put("usableAwardCount", 2).put("totalAward", 40).put("todayAward", 10));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(25, ((ProgressBar) dialog.findViewById(R.id.day_reward_progress_bar)).getProgress());
        assertTrue(dialog.findViewById(R.id.continue_play_btn).isShown());
    }
}
