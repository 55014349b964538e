/*
 * Orders download tasks by ascending state and breaks ties by package name, exposed as one shared
 * instance.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

import java.util.Comparator;

public final class TaskOrderComparator implements Comparator<DownloadTask> {
    public static final TaskOrderComparator INSTANCE = new TaskOrderComparator();

    private TaskOrderComparator() {

    }

    @Override
    public final int compare(DownloadTask o1, DownloadTask o2) {
        // For example, states 1 and -2 give 3, so the -2 task sorts first; equal states fall back
        // to alphabetical package names.
        int i = o1.getState() - o2.getState();
        return i == 0 ? o1.getPackageName().compareTo(o2.getPackageName()) : i;
    }
}
