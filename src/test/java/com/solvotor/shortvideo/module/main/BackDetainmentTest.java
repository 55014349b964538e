package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C4: the exit detainment screen's Stay button closes it and keeps the app running. */
@RunWith(RobolectricTestRunner.class)
public class BackDetainmentTest {

    @Test
    public void stayClosesTheDetainmentScreen() {
        BackDetainmentActV2 activity = Robolectric.buildActivity(BackDetainmentActV2.class).setup().get();
        activity.findViewById(com.obrifen.server.ctsdeceit.R.id.stay_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
