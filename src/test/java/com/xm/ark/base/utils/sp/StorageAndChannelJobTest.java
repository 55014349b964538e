package com.xm.ark.base.utils.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK preference store keeps values per file across store instances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StorageAndChannelJobTest {

    @Test
    public void storedValuesSurviveANewStoreOfTheSameFile() {
        Application app = RuntimeEnvironment.getApplication();
        SharePrefenceUtils prefs = new SharePrefenceUtils(app, "nature_channel");
        prefs.putString("activity_channel", "huawei");
        prefs.putBoolean("is_nature", false);
        prefs.putLong("install_time", 1234L);

        SharePrefenceUtils again = new SharePrefenceUtils(app, "nature_channel");
        assertEquals("huawei", again.getString("activity_channel"));
        assertFalse(again.getBoolean("is_nature", true));
        assertEquals(1234L, again.getLong("install_time"));
        assertFalse(new SharePrefenceUtils(app, "other_file").contains("activity_channel"));

        again.remove("activity_channel");
        assertFalse(prefs.contains("activity_channel"));
    }
}
