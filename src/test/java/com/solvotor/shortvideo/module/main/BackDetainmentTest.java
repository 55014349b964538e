package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppStateHolder;

/** C4: the exit detainment screen's Stay button closes it; A6: in the blocked state its redirect takes the hidden route, which fails. */
@RunWith(RobolectricTestRunner.class)
public class BackDetainmentTest {

    @Test
    public void stayClosesTheDetainmentScreen() {
        BackDetainmentActV2 activity = Robolectric.buildActivity(BackDetainmentActV2.class).setup().get();
        activity.findViewById(com.obrifen.server.ctsdeceit.R.id.stay_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blockedStateRedirectFailsOnTheHiddenRoute() {
        AppStateHolder.getInstance().setLaunchState(-1);
        try {
            assertThrows(HandlerException.class,
                    () -> Robolectric.buildActivity(BackDetainmentActV2.class).create());
        } finally {
            AppStateHolder.getInstance().setLaunchState(0);
        }
    }
}
