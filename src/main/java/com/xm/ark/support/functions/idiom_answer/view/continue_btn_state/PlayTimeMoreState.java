/*
 * Same shape as AnswerRightMoreState, but a click calls showInteraction2, the answer-count
 * interval ad, before closing. render sets the button text directly, and destroy drops the dialog
 * so later calls do nothing.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 答题次数到了广告间隔：点击展示插屏后继续
 */
public class PlayTimeMoreState implements IContinueBtnState {

    IResultDialog dialog;

    public PlayTimeMoreState(IResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void render() {
        if (dialog != null) {
            dialog.setContinueBtnText(StringDecoder.decode(""));
        }
    }

    @Override
    public void handleClick() {
        if (dialog != null) {
            dialog.showInteraction2();
            dialog.close();
        }
    }

    @Override
    public void destroy() {
        dialog = null;
    }
}
