package com.solvotor.shortvideo.module.video.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.network.response.IResponse;
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.RewardCallback;

/** Calendar and gold-withdraw requests to the hidden backend answer their callers' failure paths. */
@RunWith(RobolectricTestRunner.class)
public class RewardApiTest {

    @Test
    public void requestsTakeTheirFailurePaths() {
        List<String> answers = new ArrayList<>();
        RewardApiKt.fetchCalendar(new RewardCallback() {
            @Override
            public void onFailure() {
                answers.add("calendar");
            }
        });
        RewardApiKt.withdrawGold(12345, new IResponse<WithDrawGoldBean>() {
            @Override
            public void onSuccess(WithDrawGoldBean bean) {
                answers.add("paid");
            }

            @Override
            public void onFailure(String code, String msg) {
                answers.add("withdraw");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("calendar", "withdraw"), answers);
    }
}
