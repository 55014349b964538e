package com.solvotor.shortvideo.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obrifen.server.ctsdeceit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The "about" row opens a page with the app's name; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void showsAppNameAndClosesOnBack() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_app_name);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
