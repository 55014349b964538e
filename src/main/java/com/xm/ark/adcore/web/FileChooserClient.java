/*
 * Forwards WebView file-upload requests to a FileChooserListener. The modern onShowFileChooser
 * hands over a multi-URI callback, while both legacy openFileChooser overloads hand over a
 * single-URI callback plus accept type.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class FileChooserClient extends WebChromeClient implements DWebView.FileChooser {
    public interface FileChooserListener {
        void onFileChooserRequest(ValueCallback<Uri[]> callback);
        void onOpenFileChooser(ValueCallback<Uri> callback, String acceptType);
    }

    /**
     * Every callback dereferences this without a null check, so it must be non-null.
     */
    private FileChooserListener listener;

    public FileChooserClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        listener.onFileChooserRequest(filePathCallback);
        // Returning true claims the request, so the listener must eventually invoke the callback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        listener.onOpenFileChooser(uploadFile, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        listener.onOpenFileChooser(uploadFile, acceptType);
    }
}
