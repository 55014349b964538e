/*
 * Describes one puzzle: the idiom as a list of characters, with blanks marked, plus the candidate
 * characters. IdiomTopicView.setTopic turns each empty or null entry of words into a fillable
 * blank.
 */
package com.xm.ark.support.functions.idiom_answer.data;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 成语题目：成语中待填的字用空字符串表示，从候选字中依次选出
 */
@Keep
public class IdiomSubject {

    private int id;

    // 成语的每个字，待填的位置为空
    private List<String> words;

    // 候选字
    private List<String> options;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
