/*
 * Runnable that marks a worker's statistics as a successful request with code 200 and reports
 * them, copying ECPM values from the current loader when there is one. Nothing is set or reported
 * when no request ID exists.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.AdLoader;

public final class ReportTask implements Runnable {
    public final AdListenerWrapper task;// 任务体

    public ReportTask(AdListenerWrapper adListenerWrapper) {
        task = adListenerWrapper;
    }

    @Override
    public final void run() {
        AdWorker worker = task.adWorker;
        if (worker.statistics.getRequestId() != null) {

            final AdLoader currentLoader = worker.getCurrentLoader();
            // Without a current loader the ECPM fields keep their earlier values.
            if (currentLoader != null) {
                //设置ecpm
                worker.statistics.setEcpm(currentLoader.getStatisticsAdBean().getAdEcpm());
                worker.statistics.setEcpmReveal(currentLoader.getStatisticsAdBean().getAdEcpmReveal());
            }

            worker.statistics.setSuccess(true);
            worker.statistics.setResultCode(200);
            worker.statistics.setResultMessage("");
            AdWorker.reportStatistics(worker);
        }
    }
}
