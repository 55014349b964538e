/*
 * Contract for one app download entry in the reward list, with a mutable state and a key.
 */
package com.xm.ark.adcore.ad.reward_download.data;

public interface DownloadTask<T> {

    String getAppIcon();

    String getAppName();

    String getPackageName();

    int getState();

    void setState(int state);

    String getUniqueKey();

    String getSourceType();
}
