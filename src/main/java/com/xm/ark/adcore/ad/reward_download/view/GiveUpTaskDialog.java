/*
 * Confirmation dialog for abandoning one download task. showTask stores the task and then shows
 * the dialog. onCreate sizes the window and wires three buttons. Only the OK button removes the
 * task from RewardDownloadManager, while every button dismisses.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;
import com.xm.ark.utils.PxUtils;

import unnamed.RewardDownloadManager;

public class GiveUpTaskDialog extends SceneBaseDialog implements View.OnClickListener {

    private DownloadTask task;

    public GiveUpTaskDialog(Context context) {
        super(context, R.layout.scenesdk_reward_download_giveup_dialog);
    }

    /**
     * The task must be stored before show(), because onClick reads it later.
     */
    public void showTask(DownloadTask task) {
        this.task = task;
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This fixes the window at 305 by 198 dp, with an 80% dim behind it.
        lp.width = PxUtils.dip2px(305);
        lp.height = PxUtils.dip2px(198);
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_btn) {
            // A dialog shown without a task just closes on OK.
            if (task != null) {
                RewardDownloadManager.getInstance().removeTask(task);
            }
            dismiss();
        } else if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.close_btn) {
            dismiss();
        }
        // This runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
