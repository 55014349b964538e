package com.solvotor.shortvideo.module.video.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvotor.shortvideo.module.video.bean.GainAdCoinBean;
import com.solvotor.shortvideo.module.video.bean.VideoSecondHomeDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home data from the hidden backend stays absent; the coin for a right answer is min + k * interval within max. */
@RunWith(RobolectricTestRunner.class)
public class VideoSecondViewModelTest {

    @Test
    public void homeDataFailureLeavesNoDataAndNoCoin() {
        VideoSecondViewModel model = new VideoSecondViewModel();
        model.loadHomeData();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(model.getHomeData().getValue());
        assertEquals(0, model.getRewardCoin());
    }

    @Test
    public void rewardCoinStepsThroughTheRange() {
        VideoSecondViewModel model = new VideoSecondViewModel();
        GainAdCoinBean.WatchGainCoinInfoResponseBean info = new GainAdCoinBean.WatchGainCoinInfoResponseBean();
        info.setMinCoinCount(100);
        info.setMaxCoinCount(300);
        info.setCoinInterval(100);
        VideoSecondHomeDate home = new VideoSecondHomeDate();
        home.setWatchGainCoinInfoResponse(info);
        model.getHomeData().setValue(home);
        for (int i = 0; i < 20; i++) {
            int coin = model.getRewardCoin();
            assertTrue(coin == 100 || coin == 200 || coin == 300);
        }
    }
}
