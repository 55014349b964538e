package com.solvotor.shortvideo.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.obrifen.server.ctsdeceit.R;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The quick-link page (both skins) lists the preset shortcuts; "+" on one returns its index to the browser. */
@RunWith(RobolectricTestRunner.class)
public class FastAddPageTest {

    @Test
    public void addingAShortcutReturnsItsIndex() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FastAddActivity activity = Robolectric.buildActivity(FastAddActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ld);
        assertTrue(list.getAdapter().getCount() > 2);

        android.view.View row = list.getAdapter().getView(2, null, list);
        row.findViewById(android.R.id.button1).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        assertEquals(2, data.getIntExtra("", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iCanSkinListsShortcutsAndBackCloses() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoveVideoFastAddAct activity = Robolectric.buildActivity(LoveVideoFastAddAct.class).setup().get();
        ListView list = activity.findViewById(R.id.ld);
        assertTrue(list.getAdapter().getCount() > 2);
        activity.findViewById(R.id.r1).performClick();
        assertTrue(activity.isFinishing());
    }
}
