/*
 * Static facade over ToastHelper: one method shows a centred toast and the other cancels it.
 */
package com.solvotor.shortvideo.module.video.dialog;

/**
 * 视频页居中提示：显示与收起同一个自定义 Toast
 */
public final class CenterToastHelper {

    /**
     * Private constructor, so only the static methods are used.
     */
    private CenterToastHelper() {
    }

    public static void showCenterToast(String content) {
        ToastHelper.showCenterToast(content);
    }

    public static void hideCenterToast() {
        ToastHelper.cancelToast();
    }
}
