/*
 * Asks the user before starting a download from SceneSdkWebView. onDownloadStart takes a file name
 * from a URL segment, or from the content-disposition header if that fails, and URL-decodes it. It
 * then shows a CommonConfirmDialog naming the URL's host and the file. Confirming passes the name
 * and URL to the web interface's downloadFile.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.xm.ark.adcore.ad.view.CommonConfirmDialog;
import com.solvotor.shortvideo.StringDecoder;

import java.net.URLDecoder;

class SceneWebDownloadListener implements DownloadListener {

    final SceneSdkWebView webView;

    SceneWebDownloadListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    /**
     * 下载文件
     */
    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(webView.getActivity());
        String decodeSuffix = getUrlAppButtonName(url);
        if (TextUtils.isEmpty(decodeSuffix)) {
            decodeSuffix = getContentDisposition(contentDisposition);
        }
        // A failed decode is swallowed, which leaves the undecoded name in place.
        try {
            decodeSuffix = URLDecoder.decode(decodeSuffix, StringDecoder.decode(""));
        } catch (Exception e) {
        }
        // The host stays empty for a null URL; Uri.getHost can still return null when the URL has
        // no host.
        String urlHost = "";
        if (url != null) {
            Uri parse = Uri.parse(url);
            urlHost = parse.getHost();
        }
        dialog.setTitle(StringDecoder.decode(""));
        // The file part is added only when a name was found; otherwise an empty string fills that
        // format slot.
        dialog.setContent(String.format(StringDecoder.decode(""), urlHost,
                !TextUtils.isEmpty(decodeSuffix) ? StringDecoder.decode("") + decodeSuffix + StringDecoder.decode("") : ""));
        dialog.setCancelText(StringDecoder.decode(""));
        dialog.setConfirmText(StringDecoder.decode(""));
        // Copied into a final local so the anonymous listener can capture it.
        final String fileName = decodeSuffix;
        dialog.setConfirmListener(new CommonConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Exceptions from downloadFile are swallowed so the dialog is still dismissed.
                try {
                    webView.webInterface.downloadFile(fileName, url);
                } catch (Exception e) {
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Splits the URL on a decoded separator and returns the first non-empty piece that contains a
     * decoded marker, cut just after the marker's end. For example, a marker of length 3 found at
     * index 4 gives substring(0, 7). Returns empty for a null URL or when no piece matches.
     */
    private String getUrlAppButtonName(String url) {
        String fileSuffix;
        if (url != null) {
            String[] items = url.split(StringDecoder.decode(""));
            for (String item : items) {
                if (!TextUtils.isEmpty(item) && item.contains(StringDecoder.decode(""))) {
                    int end = item.indexOf(StringDecoder.decode(""));
                    end += StringDecoder.decode("").length();
                    fileSuffix = item.substring(0, end);
                    return fileSuffix;
                }
            }
        }
        return "";
    }

    /**
     * 获取到download的header中的content-disposition，从中获取文件名称
     */
    private String getContentDisposition(String contentDisposition) {
        // Returns the header text that starts nine characters after the match index. Returns empty
        // when the header is empty or has no match.
        if (!TextUtils.isEmpty(contentDisposition)) {
            int index = contentDisposition.indexOf(StringDecoder.decode(""));
            if (index >= 0) {
                contentDisposition = contentDisposition.substring(index + 9);
                return contentDisposition;
            }
        }
        return "";
    }
}
