/*
 * Floating badge with two children: a centered label showing the module name, and a hidden detail
 * view holding the day's award. setData fills both, or hides the whole badge when given null.
 * Tapping the label, or calling setData while auto is on, starts the detail animation, whose
 * listener gets the label's bounds. onDetailAnimationEnd hides the label. release cancels the
 * animation and breaks the link in both directions, after which showDetail does nothing.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 网页上的当日奖励浮标：显示模块名和今日奖励，点开显示详情
 */
public class DayRewardFloatView extends FrameLayout {

    DayRewardDetailView detailView;
    private final TextView labelView;
    /**
     * Read only inside setData, so setAuto must be called before setData to take effect for that
     * data.
     */
    private boolean auto;
    private AdModuleExcitationBean data;

    public DayRewardFloatView(Context context) {
        this(context, null);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        // The label is added first and the detail second, so in this FrameLayout the detail draws
        // above the label; the detail also starts out GONE.
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        detailView = new DayRewardDetailView(context);
        detailView.floatView = this;
        detailView.setVisibility(View.GONE);
        addView(detailView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelView.setOnClickListener(v -> showDetail());
    }

    /**
     * 是否自动展开详情
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setData(AdModuleExcitationBean bean) {
        this.data = bean;
        if (bean == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // String.valueOf shows a null name or award as the text null instead of throwing.
        labelView.setText(String.valueOf(bean.getModuleName()));
        detailView.setText(String.valueOf(bean.getTodayAward()));
        if (auto) {
            showDetail();
        }
    }

    private void showDetail() {
        // Returns early after release has cleared detailView, or before any non-null data has been
        // set.
        if (detailView == null || data == null) {
            return;
        }
        // Cancelling first stops any run already in progress, so a second tap restarts the
        // animation from the current state.
        detailView.animate().cancel();
        detailView.animate().translationX(0).setDuration(300)
                .setListener(new TranslateAnimListener(this, 0, labelView.getLeft(), labelView.getTop(),
                        labelView.getWidth(), labelView.getHeight()))
                .start();
    }

    /**
     * 详情展开动画结束
     */
    void onDetailAnimationEnd() {
        labelView.setVisibility(View.GONE);
    }

    /**
     * Safe to call twice because the second call sees detailView as null. Later taps then return
     * early in showDetail.
     */
    public void release() {
        if (detailView != null) {
            detailView.animate().cancel();
            detailView.floatView = null;
            detailView = null;
        }
    }
}
