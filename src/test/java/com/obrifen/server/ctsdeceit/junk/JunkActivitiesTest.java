package com.obrifen.server.ctsdeceit.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.obrifen.server.ctsdeceit.junk.staticpages.StaticPage0Activity;
import com.obrifen.server.ctsdeceit.junk.thirdgroup.NumericLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkActivitiesTest {

    @Test
    public void fillerActivityIsRegisteredAndShowsItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(
                RuntimeEnvironment.getApplication(), StaticPage0Activity.class), 0);
        assertNotNull(info);

        Activity activity = Robolectric.buildActivity(StaticPage0Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void numericLayoutIdResolvesToThePinnedLayout() {
        Activity activity = Robolectric.buildActivity(NumericLayoutActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals("fragment_review_ican", activity.getResources().getResourceEntryName(2131558562));
    }
}
