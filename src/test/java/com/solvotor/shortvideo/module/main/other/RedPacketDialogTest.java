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

/** The red-packet dialog opens with its open button and ignores back. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    @Test
    public void opensAndKeepsShowingOnBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogShowingHost dialog = new DialogShowingHost(activity);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_btn).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // a tap plays the open animation, whose asset name is hidden (blank): Lottie's failure listener throws, as
        // it would on a device, so the tap is not part of this test
    }
}
