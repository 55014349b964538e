/*
 * Continue-button state that sets its own label instead of calling renderContinueBtn. A click
 * shows the error-path interstitial and then closes the dialog; after destroy, both calls do
 * nothing.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 连续答对若干题：“更多挑战”，点击展示插屏后继续
 */
public class AnswerRightMoreState implements IContinueBtnState {

    IResultDialog dialog;

    public AnswerRightMoreState(IResultDialog dialog) {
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
            dialog.showErrInteraction();
            dialog.close();
        }
    }

    @Override
    public void destroy() {
        dialog = null;
    }
}
