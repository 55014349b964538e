/*
 * Strategy for the result dialog's continue button: draw it, handle clicks, release the dialog.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

/**
 * 答题结果弹窗中“继续”按钮的状态
 */
public interface IContinueBtnState {

    void render();

    void handleClick();

    void destroy();
}
