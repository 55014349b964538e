/*
 * Dialog showing a fixed title and rule text from string resources, with a close row below that
 * dismisses it. The whole layout is built in code in onCreate.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.support.R;

/**
 * 答题规则
 */
public class IdiomAnswerRuleDialog extends Dialog {

    public IdiomAnswerRuleDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20 dp in pixels, used for the outer padding and for the gap above the close row; for
        // example, 20 × 2.0 = 40 px at density 2.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(R.string.sdk_idiom_rule);
        title.setTextSize(18);
        layout.addView(title);
        TextView content = new TextView(getContext());
        content.setText(R.string.sdk_idiom_rule_content);
        layout.addView(content);
        TextView close = new TextView(getContext());
        close.setText(R.string.sdk_continue);
        close.setPadding(0, padding, 0, 0);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        setContentView(layout);
    }
}
