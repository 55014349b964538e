package com.xm.ark.support.functions.idiom_answer.core;

import androidx.annotation.NonNull;

import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;

/**
 * 答题页
 */
public interface IPage {

    /**
     * 答案已提交，结果见 data（可能答错）
     */
    void onAnswerSuccess(@NonNull AnswerResultData data);

    /**
     * 提交失败
     */
    void onAnswerFail();
}
