/*
 * Dialog that lists extra rewards from an ExtraRewardData as text rows, followed by a close row.
 * onCreate builds the layout. show(data, adPath) stores the data, calls Dialog.show (which runs
 * onCreate on the first show) and only then renders, so the layout exists before render fills it.
 * Rows with status 1 are clickable and claim the reward through IdiomAnswerController; all other
 * rows are disabled.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.data.ExtraRewardData;

/**
 * 额外奖励列表：答满题数的奖励可领取
 */
public class IdiomAnswerExtraRewardDialog extends Dialog {

    private LinearLayout listLayout;

    private ExtraRewardData data;

    private SceneAdPath adPath;

    public IdiomAnswerExtraRewardDialog(Activity activity) {
        super(activity);
    }

    public void show(ExtraRewardData data, SceneAdPath adPath) {
        this.data = data;
        this.adPath = adPath;
        show();
        render();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        listLayout = new LinearLayout(getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(padding, padding, padding, padding);
        setContentView(listLayout);
    }

    private void render() {
        // Guards against a render before onCreate has built the layout; in that case nothing is
        // drawn.
        if (listLayout == null) {
            return;
        }
        // Cleared first so a second show call does not duplicate rows.
        listLayout.removeAllViews();
        if (data == null || data.getExtRewardList() == null) {
            return;
        }
        for (final ExtraRewardData.ExtraReward reward : data.getExtRewardList()) {
            TextView item = new TextView(getContext());
            item.setPadding(0, 16, 0, 16);
            item.setText(getContext().getString(R.string.sdk_idiom_extra_reward_item,
                    reward.getAnswerTimes(), reward.getAwardCoin()));
            // Only status 1 gets a click handler; every other value yields a disabled row.
            if (reward.getStatus() == 1) {
                item.setOnClickListener(v -> {
                    IdiomAnswerController.getIns(getContext()).receiveExtraReward(reward.getId());
                    // Marks the entry claimed locally and disables the row right after sending the
                    // claim, so a second tap cannot send another claim even before any result
                    // arrives.
                    reward.setStatus(2);
                    v.setEnabled(false);
                });
            } else {
                item.setEnabled(false);
            }
            listLayout.addView(item);
        }
        TextView close = new TextView(getContext());
        close.setText(R.string.sdk_continue);
        close.setOnClickListener(v -> dismiss());
        listLayout.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        close.setVisibility(View.VISIBLE);
    }
}
