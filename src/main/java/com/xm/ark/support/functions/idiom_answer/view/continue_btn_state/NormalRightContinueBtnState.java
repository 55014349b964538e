/*
 * State for a right answer: render draws the button with isRight true, and a click only closes the
 * dialog, with no ad. Null checks make every call a no-op after destroy.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;

/**
 * 答对：继续答题
 */
public class NormalRightContinueBtnState implements IContinueBtnState {

    IResultDialog dialog;

    public NormalRightContinueBtnState(IResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void render() {
        if (dialog != null) {
            dialog.renderContinueBtn(true);
        }
    }

    @Override
    public void handleClick() {
        if (dialog != null) {
            dialog.close();
        }
    }

    @Override
    public void destroy() {
        dialog = null;
    }
}
