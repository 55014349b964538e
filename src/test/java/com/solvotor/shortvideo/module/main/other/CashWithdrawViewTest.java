package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solvotor.shortvideo.R;
import com.solvotor.shortvideo.module.bean.NewReward;
import com.tools.base.utils.MmkvStore;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RewardState;

/** The cash submit stays open when the hidden backend fails offline; a reward handed at the callback is stored and closes it. */
@RunWith(RobolectricTestRunner.class)
public class CashWithdrawViewTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetTheReward() {
        // the reward flag is stored under a hidden (blank) key that the launch flags share: a fresh device again
        MmkvStore.putBoolean("", false);
    }

    @Test
    public void submitFailsThenRewardClosesDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashWithdrawView dialog = new CashWithdrawView(activity);
        dialog.show();
        dialog.onBackPressed();
        dialog.findViewById(R.id.lottie_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        NewReward reward = new NewReward();
        reward.setReceivedGoldIngot(88);
        new CashSubmitCallback(dialog).onSuccess(reward);
        assertEquals(88, RewardState.goldIngot);
        assertFalse(dialog.isShowing());
    }
}
