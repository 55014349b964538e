package com.xm.ark.content;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.content.base.ContentParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The content SDK refuses to start before the ad core is initialized; its API is then the do-nothing default
 * (the search page's info feed stays empty).
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox (another instrumentation set): other tests start the ad core, which this one needs not started
@Config(instrumentedPackages = "com.xm.ark.content")
public class ContentSdkJobTest {

    @Test
    public void contentSdkWaitsForTheAdCore() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        ContentSdk.init(RuntimeEnvironment.getApplication(), ContentParams.newBuilder().build());
        assertEquals(ContentApi.DefaultContentApi.class, ContentSdk.api().getClass());
    }
}
