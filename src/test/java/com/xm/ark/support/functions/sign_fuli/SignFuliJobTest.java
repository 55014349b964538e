package com.xm.ark.support.functions.sign_fuli;

import static org.junit.Assert.assertThrows;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign welfare page first colours its status bar with a hidden (blank) colour, which Android cannot parse.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFuliJobTest {

    @Test
    public void blankStatusBarColourStopsThePage() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(SceneSdkSignFuliActivity.class).setup());
    }
}
