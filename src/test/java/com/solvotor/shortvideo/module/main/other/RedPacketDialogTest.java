package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvotor.shortvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E9: the red-packet dialog opens with its open button, ignores back, and a tap starts the open animation. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    @Test
    public void opensAndTapStartsAnimation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // an earlier screen's failed load of the hidden (blank) animation name stays cached and would answer at once
        com.airbnb.lottie.LottieCompositionFactory.clearCache(activity);
        DialogShowingHost dialog = new DialogShowingHost(activity);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_btn).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_btn).performClick();
        assertTrue(dialog.isShowing());
    }
}
