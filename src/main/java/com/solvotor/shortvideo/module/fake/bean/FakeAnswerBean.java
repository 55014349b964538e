/*
 * Serializable data holder for one page of answer configurations. The outer bean carries the list
 * plus paging numbers, and each nested entry pairs a topic with a right and a wrong answer, an
 * answer type and an integer right-type value. The beans only store values through getters and
 * setters, so any parsing or validation happens in the code that fills them.
 */
package com.solvotor.shortvideo.module.fake.bean;

import java.io.Serializable;
import java.util.List;

public class FakeAnswerBean implements Serializable {
    /**
     * Stays null until set, and the getter returns it as is, so callers must check for null before
     * iterating.
     */
    private List<FakeAnswerConfigsBean> fakeAnswerConfigs;
    private int pageNum;
    private int pageSize;
    /**
     * pages and total are stored independently of pageNum and pageSize; nothing here keeps the
     * four consistent.
     */
    private int pages;
    private int total;

    public static class FakeAnswerConfigsBean implements Serializable {
        private String answerType;
        private String rightAnswer;
        /**
         * Defaults to 0 when never set; its getter has an is-prefix but returns this int, not a
         * boolean.
         */
        private int rightType = 0;
        private String topic;
        private String wrongAnswer;

        public String getAnswerType() {
            return this.answerType;
        }

        public String getRightAnswer() {
            return this.rightAnswer;
        }

        public int isRightType() {
            return this.rightType;
        }

        public String getTopic() {
            return this.topic;
        }

        public String getWrongAnswer() {
            return this.wrongAnswer;
        }

        public void setAnswerType(String answerType) {
            this.answerType = answerType;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public void setRightType(int rightType) {
            this.rightType = rightType;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setWrongAnswer(String wrongAnswer) {
            this.wrongAnswer = wrongAnswer;
        }
    }

    public List<FakeAnswerConfigsBean> getFakeAnswerConfigs() {
        return this.fakeAnswerConfigs;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPages() {
        return this.pages;
    }

    public int getTotal() {
        return this.total;
    }

    public void setFakeAnswerConfigs(List<FakeAnswerConfigsBean> fakeAnswerConfigs) {
        this.fakeAnswerConfigs = fakeAnswerConfigs;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
