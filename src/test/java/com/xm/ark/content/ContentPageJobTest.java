package com.xm.ark.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * L6: the content page asks for its content config (after the user login) and shows loading;
 * no config shows the error view, whose refresh asks again.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (another instrumentation set): other tests start the ad core, which this one needs not started
@Config(instrumentedPackages = "com.xm.ark.content")
public class ContentPageJobTest {

    @Test
    public void missingConfigShowsErrorAndRefreshLoadsAgain() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra(StringDecoder.decode(""), "1090");
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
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
