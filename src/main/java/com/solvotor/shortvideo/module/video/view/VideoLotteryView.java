/*
 * A draggable floating entry view. It inflates its layout, attaches a drag helper with 2dp margins
 * and a tap listener bound to this view, and lets setGuidePage swap that listener. showTip creates
 * and shows a LotteryDialog only on its first call, and it records the given string as a tracked
 * event on every call.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.module.main.other.LotteryDialog;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.xm.ark.utils.PxUtils;

import unnamed.EventTracker;

public class VideoLotteryView extends ConstraintLayout {

    private DraggableTouchListener guideHelper;
    LotteryDialog dialog;

    public VideoLotteryView(@NonNull Context context) {
        this(context,null);
    }

    public VideoLotteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VideoLotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        inflate(getContext(), R.layout.qe,this);
        ConstraintLayout parent = findViewById(R.id.fo);
        TextView tipsView = findViewById(R.id.atw);
        LinearLayout progressLayout = findViewById(R.id.a8k);
        TextView countdownTextView = findViewById(R.id.aro);
        TextView progressView = findViewById(R.id.arv);
        guideHelper = new DraggableTouchListener(this);
        guideHelper.setMargins(PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2), PxUtils.dip2px(2));
        guideHelper.setOnDragClickListener(new GuideTapListener(this));
    }

    /**
     * show runs only inside the creation branch, so once the dialog exists, later calls only
     * track. msg is used as the event id, not as dialog text.
     */
    public void showTip(String msg) {
        if(dialog == null) {
            dialog = new LotteryDialog(getContext());
            dialog.setOnDismissListener(new LotteryDismissListener(this));
            dialog.show();
        }
        EventTracker.track(msg);
    }

    public void setGuidePage(DraggableTouchListener.OnTapListener onTapListener) {
        if (guideHelper != null) {
            guideHelper.setOnDragClickListener(onTapListener);
        }
    }
}
