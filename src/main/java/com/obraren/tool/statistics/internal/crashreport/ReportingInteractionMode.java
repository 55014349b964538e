/*
 * Chooses what uncaughtException does after saving the log: nothing more, start a toast thread, or
 * post a notification.
 */
package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃后如何告知用户：不提示、toast 提示、按配置的文字提示
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
