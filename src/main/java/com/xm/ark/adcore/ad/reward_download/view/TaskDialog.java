/*
 * Shows reward download tasks in a non-cancelable dialog and keeps the list in step with
 * RewardDownloadManager. onCreate sizes the window, seeds a RecyclerView adapter from the
 * manager's current tasks and attaches the give-up and click callbacks. Between onStart and onStop
 * the dialog listens for full list loads and per-task state changes, and stays subscribed to
 * DismissEvent. A looping pointing-hand animation is shown while the adapter reports a failed
 * first task. handleTaskAction acts on a task according to its state.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EmptyDownloadListener;
import unnamed.RewardDownloadCallback;
import unnamed.RewardDownloadManager;
import unnamed.SourceTypeDownloadListener;
import unnamed.TaskListener;

public class TaskDialog extends SceneBaseDialog implements View.OnClickListener {
    private TaskAdapter adapter;
    private TranslateAnimation tapAnimation;
    private View tapHandView;
    /**
     * Replaces the adapter's tasks on each list load, but an empty list dismisses the dialog
     * instead. It is added in onStart and removed in onStop.
     */
    private RewardDownloadCallback taskListListener = new RewardDownloadCallback() {
        @Override
        public void onRewardDataLoaded(List<DownloadTask> tasks) {
            if (tasks.isEmpty()) {
                TaskDialog.this.dismiss();
                return;
            }
            if (adapter != null) {
                adapter.setTasks(tasks);
            }
        }
    };
    /**
     * Applies one task's state change to the adapter, then re-checks the hand hint, because the
     * failed-first-task condition may have changed.
     */
    private TaskListener taskUpdateListener = new TaskListener() {
        @Override
        public void onDownloadStateChanged(DownloadTask task) {
            if (adapter != null) {
                adapter.update(task);
                updateTapHandAnimation();
            }
        }
    };

    public TaskDialog(Context context) {
        super(context, R.layout.scenesdk_reward_download_task_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Relies on adapter and tapHandView having been set in onCreate. The animation moves from 2dp
     * below the view's position to 18dp above it, 500 ms per pass, repeating indefinitely; it is
     * built once and reused.
     */
    private void updateTapHandAnimation() {
        if (adapter.hasFailedFirstTask()) {
            if (tapAnimation == null) {
                tapAnimation = new TranslateAnimation(0f, 0f,
                        PxUtils.dip2px(2f),
                        -PxUtils.dip2px(18f));
                tapAnimation.setDuration(500L);
                tapAnimation.setRepeatCount(Animation.INFINITE);
            }
            tapHandView.setAnimation(tapAnimation);
            tapAnimation.start();
            tapHandView.setVisibility(View.VISIBLE);
        } else {
            tapHandView.setVisibility(View.GONE);
            tapHandView.clearAnimation();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close button dismisses the dialog, but the tracking call runs for every click.
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Fixes the window width at 305dp converted to pixels and dims the content behind it by
        // 0.8.
        attributes.width = PxUtils.dip2px(305f);
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);

        findViewById(R.id.close_btn).setOnClickListener(this);
        RecyclerView taskList = findViewById(R.id.task_list);
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskAdapter();
        taskList.setAdapter(adapter);
        tapHandView = findViewById(R.id.tap_hand);
        // Seeds the list from the manager's current tasks, so it is filled before any load
        // callback arrives.
        adapter.setTasks(RewardDownloadManager.getInstance().getTasks());
        adapter.setGiveUpListener(new GiveUpDialogListener(this));
        adapter.setClickListener(new TaskAdapterCallback(this));
        TextView countTip = findViewById(R.id.task_count_tip);
        ConfigBean config = ConfigManager.getInstance(getContext()).getConfig();
        // Without a config the tip keeps its layout text; otherwise the download rate number is
        // formatted into it.
        if (config != null) {
            countTip.setText(String.format(StringDecoder.decode(""), config.getDownloadRateNumber()));
        }
        // Sets the hand hint to match the initial task list.
        updateTapHandAnimation();
    }

    /**
     * DismissEvent is private to this class, so this runs on the main thread only when another
     * TaskDialog posts one on starting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherDisplay(DismissEvent event) {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes any other task dialog before this one subscribes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissEvent());
        // Subscription goes through the main-thread helper, matching the MAIN thread mode of
        // onOtherDisplay. onStop reverses it.
        ThreadUtils2.runOnMainThread(new RegisterEventBusTask(this));
        // Both listeners are removed again in onStop, so each start is paired with one removal.
        RewardDownloadManager.getInstance().addProgressListener(taskListListener);
        RewardDownloadManager.getInstance().addTaskListener(taskUpdateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RewardDownloadManager.getInstance().removeProgressListener(taskListListener);
        RewardDownloadManager.getInstance().removeTaskListener(taskUpdateListener);
        // Once unregistered, a stopped dialog no longer reacts when another task dialog posts
        // DismissEvent.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * A null task or any state other than -2 or 1 does nothing. State -2 passes the task to a
     * listener chosen by comparing its source type with a fixed string, then hides the hand hint.
     * State 1 launches the app by its package name.
     */
    public void handleTaskAction(DownloadTask task) {
        if (task == null) {
            return;
        }
        int state = task.getState();
        if (state == -2) {
            TaskListener taskListener;
            if (task.getSourceType().equals(StringDecoder.decode(""))) {
                taskListener = new SourceTypeDownloadListener();
            } else {
                taskListener = new EmptyDownloadListener();
            }
            taskListener.onDownloadStateChanged(task);
            tapHandView.clearAnimation();
            ViewUtils.hide(tapHandView);
        } else if (state == 1) {
            AppUtils.launchApp(getContext(), task.getPackageName());
            RewardDownloadManager.getInstance();
            TextUtils.isEmpty(task.getUniqueKey());
        }
    }

    /**
     * Marker event with no data; because it is private, only this class can create and post it.
     */
    private static final class DismissEvent {

    }

}
