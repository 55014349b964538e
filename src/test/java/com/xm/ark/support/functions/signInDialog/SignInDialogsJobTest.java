package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L10: the daily and the Zjtx sign-in dialogs open, find no sign-in config under their (hidden) extra name and close.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogsJobTest {

    @Test
    public void dialogsWithoutConfigClose() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        assertTrue(Robolectric.buildActivity(SignInDialog.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ZjtxSignInDialog.class).setup().get().isFinishing());
    }
}
