package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotor.shortvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The answer-withdraw task list asks the hidden backend, stays empty on failure, ignores back and closes from its button. */
@RunWith(RobolectricTestRunner.class)
public class AnswerWithdrawDialogTest {

    @Test
    public void taskListFailureLeavesListEmptyAndCloseDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopupDialog dialog = new PopupDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        assertEquals(0, list.getAdapter().getItemCount());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
