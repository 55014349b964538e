/*
 * Declares the content entry points: loading the novel, short-video and info modules with their
 * parameter objects, plus the scene launch methods inherited from SceneApi. The nested
 * DefaultContentApi implements all of them as no-ops or default scene objects.
 */
package com.xm.ark.content;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.module.api.SceneApi;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

/**
 * Content api
 *
 */
public interface ContentApi extends SceneApi {

    void load(Activity activity, NovelParams params);

    /**
     * 加载小视频
     *
     * @param activity activity
     * @param params   params
     */
    void load(Activity activity, VideoParams params);

    /**
     * 加载资讯模块
     *
     * @param activity activity
     * @param params   params
     */
    void load(Context activity, InfoParams params);

    /**
     * Deprecated; the default implementation does nothing with it.
     */
    @Deprecated
    void preloadInfo(Activity activity, InfoParams params);


    /**
     * Fallback that ContentSdk.api hands out before init. Every load is ignored, and each launch
     * call returns a new default scene object whatever the token, never null.
     */
    class DefaultContentApi implements ContentApi {

        @Override
        public void load(Activity activity, NovelParams params) {
        }

        @Override
        public void load(Activity activity, VideoParams params) {
        }

        @Override
        public void load(Context activity, InfoParams params) {
        }

        @Override
        public void preloadInfo(Activity activity, InfoParams params) {
        }

        @Override
        public SceneXiaomanApi launchXiaoman(String token) {
            return new SceneXiaomanApi.DefaultImpl();
        }

        @Override
        public SceneJuXiangWanApi launchJuXiangWan(String token) {
            return new SceneJuXiangWanApi.DefaultImpl();
        }
    }

}
