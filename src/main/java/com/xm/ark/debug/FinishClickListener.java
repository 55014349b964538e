/*
 * A click listener that finishes the given FeedTestDialogActivity on any click, then reports the
 * same view to SensorsData auto-tracking.
 */
package com.xm.ark.debug;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FinishClickListener implements View.OnClickListener {
  public final FeedTestDialogActivity activity;

  @Override
  public final void onClick(View view) {
    activity.finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public FinishClickListener(FeedTestDialogActivity activity) {
    this.activity = activity;
  }
}
