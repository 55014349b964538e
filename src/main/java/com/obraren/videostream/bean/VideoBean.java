/*
 * Data holder for one video and its optional question, plus a local answer state kept apart from
 * the JSON fields.
 */
package com.obraren.videostream.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 一条短视频：播放地址、封面，以及视频上的二选一题目（options 以逗号或分号分隔，answer 为正确选项文字）
 */
public class VideoBean {
    private String sourceUrl;
    private String sourceUrlSmall;
    private boolean questionEnable;
    private String question;
    private String options;
    private String answer;

    /**
     * 作答状态：0 未作答，1 选了第一项，2 选了第二项
     */
    private int answerState;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }

    public boolean isQuestionEnable() {
        return questionEnable;
    }

    public void setQuestionEnable(boolean questionEnable) {
        this.questionEnable = questionEnable;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Left out of fastjson reading and writing both ways, so the local state is never sent or
     * overwritten by server data. It returns an int despite the is prefix.
     */
    @JSONField(serialize = false, deserialize = false)
    public int isAnswer() {
        return answerState;
    }

    /**
     * An overload of the String setAnswer: this one sets the local answer state, while the String
     * one sets the correct-option text.
     */
    @JSONField(serialize = false, deserialize = false)
    public void setAnswer(int answerState) {
        this.answerState = answerState;
    }
}
