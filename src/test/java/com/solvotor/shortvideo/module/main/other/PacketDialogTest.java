package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.core.bus.BusState;
import com.obraren.tool.core.bus.LiveDataBus;
import com.solvotor.shortvideo.R;
import com.solvotor.shortvideo.StringDecoder;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The lottery reward shows the gold won, ignores back, and its button hands the balance on and closes. */
@RunWith(RobolectricTestRunner.class)
public class PacketDialogTest {

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the bus is process-wide and its keys are hidden: drop what earlier tests left on the blank key
        BusState.clear();
    }

    @Test
    public void showsRewardAndButtonPostsBalance() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        List<Integer> posted = new ArrayList<>();
        LiveDataBus.observeInt(StringDecoder.decode(""), activity, posted::add);

        PacketDialog dialog = new PacketDialog(activity, 30, 5000);
        dialog.show();
        assertEquals("30", ((TextView) dialog.findViewById(R.id.tv_upper_num)).getText().toString());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_bottom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(5000), posted);
        screen.destroy(); // the bus is shared by the tests of this run: its observer goes with it
    }
}
