package com.xm.ark.sensorsdata;

import static org.junit.Assert.assertEquals;

import android.view.Surface;

import org.junit.Test;

/**
 * Screen size reported with SDK events is always the portrait size, whatever the rotation.
 */
public class AnalyticsJobTest {

    @Test
    public void landscapeDisplayIsReportedInPortrait() {
        assertEquals(1080, StatisticsDataAUtils.getScreenWidth(Surface.ROTATION_90, 2340, 1080));
        assertEquals(2340, StatisticsDataAUtils.getScreenHeight(Surface.ROTATION_90, 2340, 1080));
        assertEquals(1080, StatisticsDataAUtils.getScreenWidth(Surface.ROTATION_0, 1080, 2340));
        assertEquals(2340, StatisticsDataAUtils.getScreenHeight(Surface.ROTATION_0, 1080, 2340));
    }
}
