/*
 * Connects the draggable float view to the task list: each dismiss callback from
 * DraggableTouchListener builds and shows a fresh TaskDialog with the float view's context, which
 * must be an Activity.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.view.View;

import com.xm.ark.adcore.ad.view.DraggableTouchListener;

public final class ShowTaskDialogListener implements DraggableTouchListener.OnDismissListener {
    public final RewardDownloadTaskFloatView floatView;

    public ShowTaskDialogListener(RewardDownloadTaskFloatView rewardDownloadTaskFloatView) {
        floatView = rewardDownloadTaskFloatView;
    }

    @Override
    public final void onDismiss(View view) {
        new TaskDialog(floatView.getContext()).show();
    }
}
