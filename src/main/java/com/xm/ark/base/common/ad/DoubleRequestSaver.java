/*
 * Keeps doubling requests on a shared static stack: push ignores null and adds to the front, and
 * peek returns the newest without removing it, or null when empty.
 */
package com.xm.ark.base.common.ad;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 暂存打开通用奖励弹窗时带的翻倍请求, 弹窗取最近一个
 */
public class DoubleRequestSaver {

    private static final Deque<IGeneralDialogDoubleRequest> sRequests = new ArrayDeque<>();

    /**
     * Synchronized on the class because ArrayDeque is not thread-safe.
     */
    public static synchronized void push(IGeneralDialogDoubleRequest request) {
        if (request != null) {
            sRequests.push(request);
        }
    }

    public static synchronized IGeneralDialogDoubleRequest peek() {
        return sRequests.peek();
    }
}
