/*
 * Click handler that finishes the activity given as context, unless it is already finishing, and
 * then passes the clicked view to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.obraren.tool.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TitleBarBackListener
    implements android.view.View.OnClickListener
{
    public final CommonTitleBar titleBar;
    public final Context context;

    public TitleBarBackListener(CommonTitleBar commontitlebar, Context context)
    {
        titleBar = commontitlebar;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        // The cast needs an Activity; any other Context throws ClassCastException before tracking
        // runs.
        Activity activity = (Activity)context;
        if (!activity.isFinishing())
        {
            activity.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
