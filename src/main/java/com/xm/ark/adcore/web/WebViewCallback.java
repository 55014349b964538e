/*
 * Load events a custom WebView reports: URL change, completion, title and progress.
 */
package com.xm.ark.adcore.web;

/**
 * 自定义WebView使用的回调
 */
public interface WebViewCallback {
    void onUrlChanged(String url);

    void onComplete();

    void onReceivedTitle(String title);

    void onProgress(int progress);
}
