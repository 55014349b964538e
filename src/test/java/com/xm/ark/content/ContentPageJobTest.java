package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The content page asks for its content config (after the user login) and shows loading;
 * no config shows the error view, whose refresh asks again. The login fails (blank address) and the request's
 * error path reads the content base module, whose class name is hidden (blank, never registered): it throws.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (another instrumentation set): other tests start the ad core, which this one needs not started
@Config(instrumentedPackages = "com.xm.ark.content")
public class ContentPageJobTest {

    @Test
    public void missingConfigShowsErrorAndRefreshLoadsAgain() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra(StringDecoder.decode(""), "1090");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent);
        RuntimeException failure = null;
        for (int i = 0; i < 200 && failure == null; i++) {
            try {
                if (i == 0) {
                    controller.setup();
                } else {
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (NullPointerException e) {
                failure = e;
            }
        }
        assertTrue(failure instanceof NullPointerException);
        ContentActivity page = controller.get();
        View loading = page.findViewById(R.id.content_sdk_content_layout_loading);
        View error = page.findViewById(R.id.content_sdk_content_layout_error);
        assertEquals(View.VISIBLE, loading.getVisibility());

        ContentActivity.showContent(page, null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        new RefreshClickListener(page).onClick(error);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
