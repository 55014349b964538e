package com.solvotor.shortvideo.module.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.R;
import com.obrifen.server.ctsdeceit.ServerAnswer;
import com.solvotor.shortvideo.module.main.other.LotteryDialog;
import com.solvotor.shortvideo.module.video.bean.GoldMsgBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/**
 * The floating lottery badge counts the dormancy time down and then shows its animation again; the server's gold
 * answer to the cash packet opens the lottery dialog with its counts.
 * The view is looked up by name: it compiles only together with the ad core's AdWorker (its dialogs load ads),
 * and the test is skipped while that is out.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryCountdownTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dormancyCountsDownThenAnimationReturns() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("com.solvotor.shortvideo.module.video.view.VideoLotteryV3View");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        View view = (View) type.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
        GoldMsgBean msg = new GoldMsgBean();
        msg.setSurplusReceiveNum(1);
        msg.setDormancyTime(2);
        type.getMethod("setGoldMsg", GoldMsgBean.class).invoke(view, msg);
        assertEquals(View.VISIBLE, view.findViewById(R.id.as4).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.a_3).getVisibility());

        Thread.sleep(2600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.as4).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.a_3).getVisibility());
    }

    @Test
    public void goldAnswerFromTheServerOpensTheLotteryDialogWithItsCounts() throws Exception {
        // its sound has a hidden (blank) file name: as on a device, there is no such file
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException());
        VideoLotteryV3View view = new VideoLotteryV3View(Robolectric.buildActivity(Activity.class).setup().get());
        ServerAnswer.feed(new CashPacketCallback(view), "1", "{\"code\":200,\"data\":{\"receiveGoldIngot\":3,\"goldIngot\":120}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LotteryDialog && dialog.isShowing());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("120", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
    }
}
