/*
 * Marks the worker's statistics as failed, copies in the error code and message when an ErrorInfo
 * is given, then sends the statistics through AdWorker.reportStatistics.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 广告展示失败后上报失败原因
 */
final class AdShowFailedRunnable implements Runnable {
    final AdListenerWrapper wrapper;
    final ErrorInfo errorInfo;

    AdShowFailedRunnable(AdListenerWrapper wrapper, ErrorInfo errorInfo) {
        this.wrapper = wrapper;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        AdWorker worker = wrapper.adWorker;
        worker.statistics.setSuccess(false);
        // A null errorInfo still reports the failure, only without a code or message.
        if (errorInfo != null) {
            worker.statistics.setResultCode(errorInfo.getCode());
            worker.statistics.setResultMessage(errorInfo.getMessage());
        }
        // Reporting comes last so that the report includes the failure fields set above.
        AdWorker.reportStatistics(worker);
    }
}
