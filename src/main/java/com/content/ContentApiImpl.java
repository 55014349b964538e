/*
 * Each load overload asks the server for the config of the params' content id, then hands the
 * config to one of two candidate modules whose codeName equals config.platform. fetchConfig
 * performs the network call and only logs null configs and errors, so callers get no callback on
 * failure. pick tries the candidates in the order given, skipping any that Module.get did not
 * supply; when none matches, nothing is loaded.
 */
package com.content;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.IContentModule;
import com.xm.ark.content.base.module.ICsjModule;
import com.xm.ark.content.base.module.ICsjNovelModule;
import com.xm.ark.content.base.module.IKsModule;
import com.xm.ark.content.base.module.IXiaomanNovelModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 内容 SDK 的实现：按内容 id 拉取内容配置，再交给配置里平台对应的模块加载（场景入口沿用默认实现）
 */
public class ContentApiImpl extends ContentApi.DefaultContentApi {

    @Override
    public void load(final Activity activity, final NovelParams params) {
        fetchConfig(activity, params.getContentId(), new Response.Listener<ContentConfig>() {
            @Override
            public void onResponse(ContentConfig config) {
                // Candidate order settles ties: ICsjNovelModule is tried before
                // IXiaomanNovelModule. If pick returns null, neither instanceof test matches and
                // the load ends silently.
                IContentModule module = pick(config, Module.get(ICsjNovelModule.class), Module.get(IXiaomanNovelModule.class));
                if (module instanceof ICsjNovelModule) {
                    ((ICsjNovelModule) module).loadNovel(activity, params, config);
                } else if (module instanceof IXiaomanNovelModule) {
                    ((IXiaomanNovelModule) module).loadNovel(activity, params, config);
                }
            }
        });
    }

    @Override
    public void load(final Activity activity, final VideoParams params) {
        fetchConfig(activity, params.getContentId(), new Response.Listener<ContentConfig>() {
            @Override
            public void onResponse(ContentConfig config) {
                // For video, ICsjModule is checked before IKsModule.
                IContentModule module = pick(config, Module.get(ICsjModule.class), Module.get(IKsModule.class));
                if (module instanceof ICsjModule) {
                    ((ICsjModule) module).loadVideo(activity, params, config);
                } else if (module instanceof IKsModule) {
                    ((IKsModule) module).loadVideo(activity, params, config);
                }
            }
        });
    }

    @Override
    public void load(final Context context, final InfoParams params) {
        fetchConfig(context, params.getContentId(), new Response.Listener<ContentConfig>() {
            @Override
            public void onResponse(ContentConfig config) {
                // Info content prefers IBaiduModule over ICsjModule when both codeNames equal the
                // platform.
                IContentModule module = pick(config, Module.get(IBaiduModule.class), Module.get(ICsjModule.class));
                if (module instanceof IBaiduModule) {
                    ((IBaiduModule) module).loadInfo(context, params, config);
                } else if (module instanceof ICsjModule) {
                    ((ICsjModule) module).loadInfo(context, params, config);
                }
            }
        });
    }

    @Override
    public void preloadInfo(Activity activity, InfoParams params) {
        // There is no separate preload path: this runs the full info load, fetching the config and
        // passing the activity as the Context.
        load(activity, params);
    }

    private static void fetchConfig(Context context, String contentId, Response.Listener<ContentConfig> listener) {
        new ContentNetworkController(context).getContentConfig(contentId)
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig config) {
                        // A missing config is logged and the listener is skipped, so the load
                        // methods' onResponse only ever sees a non-null config.
                        if (config == null) {
                            ContentLog.e("no content config for " + contentId);
                            return;
                        }
                        listener.onResponse(config);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; nothing reaches the load methods or their
                        // callers.
                        ContentLog.e(error);
                    }
                })
                .requestAfterLogin();
    }

    /**
     * 配置的平台与模块代号一致的模块
     */
    private static IContentModule pick(ContentConfig config, IContentModule... modules) {
        // Example: first candidate null, platform equal to the second candidate's codeName; the
        // null check skips the first and the second is returned.
        for (IContentModule module : modules) {
            // An empty or null platform matches no module, so it always ends in notSupport and a
            // null result.
            if (module != null && !TextUtils.isEmpty(config.platform) && config.platform.equals(module.codeName())) {
                return module;
            }
        }
        ContentLog.notSupport("content platform " + config.platform);
        return null;
    }
}
