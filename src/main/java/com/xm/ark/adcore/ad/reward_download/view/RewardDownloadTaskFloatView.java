/*
 * Draggable floating icon that shows how many reward download tasks are still pending. It starts
 * hidden and registers a progress callback with RewardDownloadManager while attached. The callback
 * shows the view with the list size, or hides it when the list is empty. Dragging is handled by
 * DraggableTouchListener on the icon container, which is released on detach.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.utils.PxUtils;

import unnamed.RewardDownloadCallback;
import unnamed.RewardDownloadManager;

public class RewardDownloadTaskFloatView extends FrameLayout {

    private DraggableTouchListener floatIconHelper;
    private TextView noCompleteTipView;

    public RewardDownloadTaskFloatView(@NonNull Context context) {
        this(context, null);
    }

    public RewardDownloadTaskFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view is hidden until the first callback reports at least one task.
        ViewUtils.hide(this);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_reward_download_task_float_layout, this);
        floatIconHelper = new DraggableTouchListener(findViewById(R.id.float_icon_container));
        int padding = PxUtils.dip2px(10);
        // The 10 dp margins on every side bound where the icon can be dragged.
        floatIconHelper.setMargins(padding, padding, padding, padding);
        // ShowTaskDialogListener is given this view as the drag helper's dismiss listener.
        floatIconHelper.setDismissListener(new ShowTaskDialogListener(this));
        noCompleteTipView = findViewById(R.id.no_complete_task_tip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This registration is paired with removeProgressListener in onDetachedFromWindow, so the
        // manager does not keep a detached view.
        RewardDownloadManager.getInstance().addProgressListener(listListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (floatIconHelper != null) {
            floatIconHelper.release();
        }
        RewardDownloadManager.getInstance().removeProgressListener(listListener);
    }

    /**
     * For example, a list of 3 tasks shows the view with the text "3", and a null or empty list
     * hides it.
     */
    private RewardDownloadCallback listListener = list -> {
        // 显示或隐藏
        if (list != null && list.size() > 0) {
            ViewUtils.show(RewardDownloadTaskFloatView.this);
            if (noCompleteTipView != null) {
                noCompleteTipView.setText(String.valueOf(list.size()));
            }
        } else {
            ViewUtils.hide(RewardDownloadTaskFloatView.this);
        }
    };

}
