/*
 * Holds a process-wide, insertion-ordered list of distinct non-empty URLs and answers membership
 * checks.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadUrlRegistry {

    private static volatile DownloadUrlRegistry instance;
    private List<String> urls = new ArrayList<>();

    private DownloadUrlRegistry() {
    }

    public static DownloadUrlRegistry getInstance() {
        if (instance == null) {
            synchronized (DownloadUrlRegistry.class) {
                if (instance == null) {
                    instance = new DownloadUrlRegistry();
                }
            }
        }
        return instance;
    }

    public void addUrl(String url) {
        // Null and empty URLs are rejected, and duplicates are skipped by the contains check.
        if (!urls.contains(url) && !TextUtils.isEmpty(url)) {
            urls.add(url);
        }
    }

    public boolean containsUrl(String url) {
        return urls != null && urls.contains(url);
    }
}
