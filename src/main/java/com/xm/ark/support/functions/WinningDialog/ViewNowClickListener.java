package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * “立即查看”：点击信息流广告
 */
public final class ViewNowClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2 dialog;

    public ViewNowClickListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        if (dialog.bannerContainer != null && dialog.bannerContainer.getChildCount() > 0) {
            dialog.bannerContainer.getChildAt(0).performClick();
        }
        view.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
