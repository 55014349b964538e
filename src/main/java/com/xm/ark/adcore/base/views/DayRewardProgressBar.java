/*
 * Shows a reward progress bar with a text label for the current reward, which slides along the
 * bar, and a label for the maximum reward. The child views are looked up in onFinishInflate, so
 * the layout must be inflated from XML before updateProgress is called. updateProgress stores a
 * 0–100 percentage, and drawChild reads that stored value to place the label.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.ark.R;

public class DayRewardProgressBar extends RelativeLayout {
    private ProgressBar progressBar;
    private TextView progressTv;
    private TextView maxRewardTv;
    /**
     * Percentage last computed by updateProgress; drawChild uses it to position progressTv.
     */
    private int progress;

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == progressTv) {
            // Centre the progress label over the current position of the bar
            int pro = progressBar.getWidth() * progress / 100;
            int offset = progressTv.getWidth() / 2;
            canvas.save();
            // Only the x axis is shifted, and save/restore keeps the shift from leaking into the
            // other children.
            canvas.translate(pro - offset, 0);
            boolean ret = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return ret;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Negative inputs are clamped to 0, and the percentage uses integer division, e.g. max 50 and
     * current 20 give 20*100/50 = 40. If either value is 0, the progress stays 0, which also
     * avoids dividing by zero.
     */
    public void updateProgress(int maxReward, int currentReward) {
        int tempMaxReward = Math.max(maxReward,0);
        int tempCurrentReward = Math.max(currentReward,0);
        maxRewardTv.setText(String.valueOf(tempMaxReward));
        int progress = 0;
        if (tempCurrentReward > 0 && tempMaxReward > 0) {
            progress = tempCurrentReward * 100 / tempMaxReward;
        }
        this.progress = progress;
        progressBar.setProgress(progress);
        progressTv.setText(String.valueOf(tempCurrentReward));
        // Forces a redraw so drawChild moves the label to the new stored progress.
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.day_reward_progress_bar);
        progressTv = findViewById(R.id.progress_tv);
        maxRewardTv = findViewById(R.id.max_reward_tv);
    }
}
