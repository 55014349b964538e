/*
 * Holds the withdrawal task list and answer gap for a question-answering reward feature, as plain
 * Serializable getters and setters with no logic. Each TaskListBean is one withdrawal tier: the
 * user's answer count against a target, the amount, a task id, a prerequisite level and two open
 * flags. The outer targetAnswerGap is stored next to the list; nothing here derives it from the
 * tasks. Because the class is Serializable, it can travel in an Intent or Bundle only while every
 * field type stays serializable.
 */
package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerWithdrawBean implements Serializable {

    private List<TaskListBean> taskList;
    /**
     * Defaults to 0 when never set; no code here computes it from the task counts.
     */
    private int targetAnswerGap;

    public int getTargetAnswerGap() {
        return targetAnswerGap;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTargetAnswerGap(int targetAnswerGap) {
        this.targetAnswerGap = targetAnswerGap;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * One withdrawal tier. Unset fields stay at zero or false, so a tier with no data shows a
     * currentAnswerCount of 0 against a targetAnswerCount of 0.
     */
    public static class TaskListBean implements Serializable {
        /**
         * Kept separately from hasOpen; this class enforces no link between the two flags.
         */
        private boolean enableOpen;

        /**
         * 前置提现等级
         */
        private int level;

        /**
         * 是否已经点击开过
         */
        private boolean hasOpen;

        /**
         * 当前用户答题数
         */
        private int currentAnswerCount;

        /**
         * 目标答题数
         */
        private int targetAnswerCount;

        /**
         * 提现金额
         */
        private float withdraw;

        /**
         * 任务ID
         */
        private int taskId;


        public int getCurrentAnswerCount() {
            return currentAnswerCount;
        }

        public int getLevel() {
            return level;
        }

        public int getTargetAnswerCount() {
            return targetAnswerCount;
        }

        public int getTaskId() {
            return taskId;
        }

        public float getWithdraw() {
            return withdraw;
        }

        public boolean isEnableOpen() {
            return enableOpen;
        }

        public boolean isHasOpen() {
            return hasOpen;
        }

        public void setCurrentAnswerCount(int currentAnswerCount) {
            this.currentAnswerCount = currentAnswerCount;
        }

        public void setEnableOpen(boolean enableOpen) {
            this.enableOpen = enableOpen;
        }

        public void setHasOpen(boolean hasOpen) {
            this.hasOpen = hasOpen;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTargetAnswerCount(int targetAnswerCount) {
            this.targetAnswerCount = targetAnswerCount;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setWithdraw(float withdraw) {
            this.withdraw = withdraw;
        }
    }
}
