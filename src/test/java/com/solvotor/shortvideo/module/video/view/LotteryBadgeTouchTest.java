package com.solvotor.shortvideo.module.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvotor.shortvideo.module.main.other.LotteryDialog;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lottery badge drags and taps through the SDK's DraggableTouchListener: a short tap opens the lottery dialog,
 * a press that moves past the touch slop is a drag and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryBadgeTouchTest {

    private static boolean touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        event.setLocation(x, 10);
        return shadowOf(view).getOnTouchListener().onTouch(view, event);
    }

    @Test
    public void tapOpensTheLotteryDialogAndDragDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMKV.initialize(activity);
        VideoLotteryView badge = new VideoLotteryView(activity);

        touch(badge, MotionEvent.ACTION_DOWN, 10);
        touch(badge, MotionEvent.ACTION_MOVE, 200);
        touch(badge, MotionEvent.ACTION_UP, 200);
        assertNull(ShadowDialog.getLatestDialog());
        // the badge slides to its edge before it takes the next touch
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        touch(badge, MotionEvent.ACTION_DOWN, 10);
        assertTrue(touch(badge, MotionEvent.ACTION_UP, 10));
        assertEquals(LotteryDialog.class, ShadowDialog.getLatestDialog().getClass());
    }
}
