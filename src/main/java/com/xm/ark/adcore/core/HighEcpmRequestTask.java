/*
 * Runnable that calls requestHighEcpmConfig on the given worker, so that call can be handed to a
 * thread or executor.
 */
package com.xm.ark.adcore.core;

/**
 * 高价值广告池请求：在工作线程中用已取得的高价配置开始加载
 */
final class HighEcpmRequestTask implements Runnable {
    final AdWorker worker;

    HighEcpmRequestTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.requestHighEcpmConfig();
    }
}
