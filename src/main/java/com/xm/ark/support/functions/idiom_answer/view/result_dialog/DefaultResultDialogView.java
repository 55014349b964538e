/*
 * Extends ResultDialogView2. After the parent handles onAnswerFinish, it forces the view with id
 * title visible, whether the answer was right or wrong.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.content.Context;

/**
 * 默认样式：答对时也保留标题
 */
public class DefaultResultDialogView extends ResultDialogView2 {

    DefaultResultDialogView(Context context) {
        super(context);
    }

    @Override
    public void onAnswerFinish(boolean answerRight) {
        super.onAnswerFinish(answerRight);
        setTitleVisible();
    }

    private void setTitleVisible() {
        android.view.View title = findViewById(com.xm.ark.support.R.id.title);
        // Does nothing when the layout has no title view.
        if (title != null) {
            title.setVisibility(android.view.View.VISIBLE);
        }
    }
}
