/*
 * Contract for Tuia ads: creating an ad source, typed only as Object, and launching a Tuia page by
 * URL.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * 推啊广告服务
 */
public interface ITuiaAdService {

    Object generateTuiaFoxAdSource();

    void launchTuia(Context context, String url, int type, SceneAdPath adPath);
}
