package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.solvotor.shortvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cash tip shows the "failed" line for type 1, ignores the back key and closes from its button. */
@RunWith(RobolectricTestRunner.class)
public class CashTipDialogTest {

    @Test
    public void failTipShowsAndButtonCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CashTipDialog dialog = new CashTipDialog(activity, 1);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title_tips).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_title_tips_fail).getVisibility());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_bottom_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
