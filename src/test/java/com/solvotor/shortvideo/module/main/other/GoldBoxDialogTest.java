package com.solvotor.shortvideo.module.main.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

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

import kotlin.jvm.internal.Ref;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSwitchConfig;

/**
 * With 3000 gold or less the gold box shows the tips row; its button hands the gold on, closes the box and
 * tells the video tab. The dialog is looked up by name: it compiles only together with the ad core
 * (AdCoreConfig), and the test is skipped while that is out.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldBoxDialogTest {

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the bus is process-wide and its keys are hidden: drop what earlier tests left on the blank key
        BusState.clear();
    }

    @Test
    public void smallGoldShowsTipsAndButtonCloses() throws Exception {
        Class<?> type;
        try {
            type = Class.forName("com.solvotor.shortvideo.module.main.other.ClickDialogHost");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> posted = new ArrayList<>();
        LiveDataBus.observeInt(StringDecoder.decode(""), activity, posted::add);
        List<View> clicks = new ArrayList<>();

        Dialog dialog = (Dialog) type.getConstructor(Context.class, int.class, int.class).newInstance(activity, 10, 2000);
        type.getMethod("setOnButtonClickListener", View.OnClickListener.class).invoke(dialog, (View.OnClickListener) clicks::add);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_bottom_tips).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ll_bottom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(2000), posted);
        assertEquals(1, clicks.size());
    }

    /** With more than 3000 gold and no sign-in, the receive button asks WeChat, which answers not signed in. */
    @Test
    public void largeGoldWithoutSignInHandsTheGoldOnAndCloses() {
        String channel = AdSwitchConfig.getStringValue();
        // an activation channel (the activation answer sets it): the button asks for WeChat sign-in
        AdSwitchConfig.setStringValue("c1");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            List<Integer> posted = new ArrayList<>();
            LiveDataBus.observeInt(StringDecoder.decode(""), activity, posted::add);
            ClickDialogHost dialog = new ClickDialogHost(activity, 10, 5000);
            dialog.show();
            dialog.findViewById(R.id.ll_bottom_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(List.of(5000), posted);
        } finally {
            AdSwitchConfig.setStringValue(channel);
        }
    }

    /** A withdrawal the server reports done with no data body hands the gold on and closes the box. */
    @Test
    public void withdrawDoneWithoutDataClosesTheBox() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> posted = new ArrayList<>();
        LiveDataBus.observeInt(StringDecoder.decode(""), activity, posted::add);
        ClickDialogHost dialog = new ClickDialogHost(activity, 10, 5000);
        dialog.show();
        Ref.ObjectRef<DecimalFormat> format = new Ref.ObjectRef<>();
        format.element = new DecimalFormat("0.00");
        new WithdrawResponseCallback(format, dialog).onSuccess(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(5000), posted);
    }
}
