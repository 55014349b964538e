package com.obrifen.server.ctsdeceit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.application.functions.ui.FixJumpActivity;
import com.solvotor.shortvideo.module.launch.LaunchAdActivity;
import com.solvotor.shortvideo.module.main.BackDetainmentAct;
import com.xm.ark.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens that the code reaches by route or intent: the manifest registers each, and each starts from the intent
 * its caller builds; a page started without the extra it needs closes itself, as its code says.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisteredScreensTest {

    private static Activity start(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        assertNotNull(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void screensOpen() {
        assertFalse(start(FixJumpActivity.class).isFinishing());
        assertFalse(start(BackDetainmentAct.class).isFinishing());
    }

    @Test
    public void pagesWithoutTheirExtraClose() {
        assertTrue(start(LaunchAdActivity.class).isFinishing());
        assertTrue(start(ConfirmDownloadActivity.class).isFinishing());
    }
}
