/*
 * State for a wrong answer: render asks the dialog to draw the button with isRight false, and a
 * click calls showErrInteraction before close. destroy drops the dialog, so later calls do
 * nothing.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

/**
 * 答错：继续答题，关闭前展示已加载的插屏
 */
public class DefaultContinueBtnState implements IContinueBtnState {

    IResultDialog dialog;

    public DefaultContinueBtnState(IResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void render() {
        if (dialog != null) {
            dialog.renderContinueBtn(false);
        }
    }

    @Override
    public void handleClick() {
        if (dialog != null) {
            dialog.showErrInteraction();
            dialog.close();
        }
    }

    @Override
    public void destroy() {
        dialog = null;
    }
}
