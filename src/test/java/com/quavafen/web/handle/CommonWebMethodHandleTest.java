package com.quavafen.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import unnamed.TipWindowManager;

/** The page's tip toggle shows the tip window's view, or takes it away. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebMethodHandleTest {

    private static View tipView() throws Exception {
        Field field = TipWindowManager.class.getDeclaredField("tipViewRef");
        field.setAccessible(true);
        WeakReference<?> ref = (WeakReference<?>) field.get(TipWindowManager.getInstance());
        return ref == null ? null : (View) ref.get();
    }

    @Test
    public void showTipsShowsOrDismissesOnTheMainThread() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        CommonWebMethodHandle handle = new CommonWebMethodHandle();

        // the param keys are hidden, so one value is the flag, the text and the image address
        handle.showTips(new JSONObject().put("", "true"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View tip = tipView();
        assertNotNull(tip);
        assertEquals("true", ((TextView) tip.findViewById(com.obraren.tool.base.R.id.tv_message)).getText().toString());

        handle.showTips(new JSONObject());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(tipView());
    }
}
