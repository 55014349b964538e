package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** H7: the page's reward calls open the support module's dialogs through ISupportService. */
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
}
