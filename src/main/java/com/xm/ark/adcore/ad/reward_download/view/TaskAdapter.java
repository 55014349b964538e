/*
 * RecyclerView adapter that lists download tasks in TaskOrderComparator order. Each row shows the
 * icon, the name, and the single button that matches the task's state. The close button opens
 * GiveUpTaskDialog, and the install and reward buttons are forwarded to the owning dialog's
 * handleTaskAction. GiveUpListener and ClickListener carry no methods; the adapter casts them to
 * concrete types to reach the dialog, so callers must pass those types.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {

    /**
     * This is a LinkedList, so get(i) walks the list. The list is re-sorted after every setTasks
     * and update.
     */
    private List<DownloadTask> tasks = new LinkedList<>();

    private GiveUpListener giveUpListener;

    private ClickListener clickListener;

    private Comparator<DownloadTask> comparator = TaskOrderComparator.INSTANCE;

    private LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.scenesdk_reward_download_task_item, parent, false);
        TaskViewHolder vh = new TaskViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int taskCount = tasks.size();
        // This guard skips binding when position is past the current list size.
        if (taskCount > position) {
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            DownloadTask task = tasks.get(position);
            taskHolder.appNameView.setText(task.getAppName());
            ImageLoader.getInstance().displayImage(task.getAppIcon(),
                    taskHolder.icon, ImageOptionUtils.getDefaultOption());
            //任务列表中的倒数第1个项隐藏bh_line
            taskHolder.bhLine.setVisibility(position == (taskCount - 1) ? View.INVISIBLE : View.VISIBLE);
            taskHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (giveUpListener != null) {
                        // giveUpListener must be a GiveUpDialogListener, because its dialog's
                        // activity hosts the confirmation.
                        SceneBaseDialog dialog = ((GiveUpDialogListener) giveUpListener).dialog;
                        new GiveUpTaskDialog(dialog.activity).showTask(task);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // state 0: downloading, -2: waiting for install, 1: reward available
            int taskState = task.getState();
            // States 0, -2 and 1 each show exactly one button, and any other state shows none.
            taskHolder.downloadingButton.setVisibility(taskState == 0 ? View.VISIBLE : View.GONE);
            taskHolder.installButton.setVisibility(taskState == -2 ? View.VISIBLE : View.GONE);
            taskHolder.rewardButton.setVisibility(taskState == 1 ? View.VISIBLE : View.GONE);
            taskHolder.installButton.setOnClickListener(v -> {
                onDownloadClick(task, v);
            });
            taskHolder.rewardButton.setOnClickListener(v -> {
                onRewardClick(task, v);
            });

        }
    }

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }

    public void setGiveUpListener(GiveUpListener giveUpListener) {
        this.giveUpListener = giveUpListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * This replaces the first entry whose unique key matches, via null-safe TextUtils.equals, then
     * re-sorts and redraws everything. A task whose key is not already listed is ignored rather
     * than added.
     */
    public void update(DownloadTask task) {
        if (task == null) return;
        int updateItemIndex = -1;
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask itemTask = tasks.get(i);
            if (itemTask != null && TextUtils.equals(itemTask.getUniqueKey(), task.getUniqueKey())) {
                updateItemIndex = i;
                break;
            }
        }
        if (updateItemIndex != -1) {
            tasks.set(updateItemIndex, task);
            if (tasks != null && !tasks.isEmpty()) {
                Collections.sort(tasks, comparator);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A null collection leaves the list untouched, while an empty one clears it.
     */
    public void setTasks(Collection<DownloadTask> items) {
        if (items != null) {
            tasks.clear();
            tasks.addAll(items);
            if (tasks != null && !tasks.isEmpty()) {
                Collections.sort(tasks, comparator);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * This checks whether the first task after sorting is in state -2, the waiting-for-install
     * state.
     */
    public boolean hasFailedFirstTask() {
        if (tasks != null && !tasks.isEmpty() && tasks.get(0) != null) {
            return tasks.get(0).getState() == -2;
        }
        return false;
    }

    /**
     * clickListener must be a TaskAdapterCallback. The install and reward buttons both reach the
     * same handleTaskAction, which receives the task.
     */
    public void onDownloadClick(DownloadTask task, View view) {
        if (clickListener != null) {
            ((TaskAdapterCallback) clickListener).dialog.handleTaskAction(task);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onRewardClick(DownloadTask task, View view) {
        if (clickListener != null) {
            ((TaskAdapterCallback) clickListener).dialog.handleTaskAction(task);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A marker with no methods; the adapter reaches the dialog through GiveUpDialogListener.
     */
    public interface GiveUpListener {
    }

    /**
     * A marker with no methods; the adapter reaches the dialog through TaskAdapterCallback.
     */
    public interface ClickListener {
    }

    private static class TaskViewHolder extends RecyclerView.ViewHolder {
        private final View closeButton;
        private final ImageView icon;
        private final TextView appNameView;
        private final View bhLine;
        private final View downloadingButton;
        private final View installButton;
        private final View rewardButton;

        public TaskViewHolder(@NonNull View view) {
            super(view);
            closeButton = view.findViewById(R.id.close_btn);
            icon = view.findViewById(R.id.icon);
            appNameView = view.findViewById(R.id.app_name);
            bhLine = view.findViewById(R.id.bh_line);
            downloadingButton = view.findViewById(R.id.downloading_btn);
            installButton = view.findViewById(R.id.install_btn);
            rewardButton = view.findViewById(R.id.get_reward_btn);
        }
    }
}
