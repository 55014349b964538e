/*
 * Contract for a view that shows an IdiomSubject and fills its blanks one at a time.
 * IdiomTopicView implements it with a fill count that reset clears.
 */
package com.xm.ark.support.functions.idiom_answer.core;

import android.content.Context;

import com.xm.ark.support.functions.idiom_answer.data.IdiomSubject;

/**
 * 显示成语题目并按顺序填入选中的字
 */
public interface ITopicContainer {

    Context getContext();

    void setTopic(IdiomSubject subject);

    /**
     * 填入下一个空位
     *
     * @return 是否填入（已填满时为 false）
     */
    boolean fill(String word);

    boolean isFull();

    /**
     * 按空位顺序拼出填入的字
     */
    String getAnswer();

    /**
     * 清空已填的字
     */
    void reset();
}
