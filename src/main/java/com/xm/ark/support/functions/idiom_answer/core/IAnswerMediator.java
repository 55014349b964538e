package com.xm.ark.support.functions.idiom_answer.core;

import com.xm.ark.support.functions.idiom_answer.data.IdiomSubject;

/**
 * 连接题目、候选字和页面：选字填空，填满后提交答案
 */
public interface IAnswerMediator {

    void setTopic(IdiomSubject subject);

    void destroy();
}
