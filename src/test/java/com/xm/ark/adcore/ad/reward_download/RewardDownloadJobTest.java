package com.xm.ark.adcore.ad.reward_download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download-task dialog lists the manager's tasks and closes from its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDownloadJobTest {

    @Test
    public void taskDialogOpensAndCloses() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskDialog dialog = new TaskDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
