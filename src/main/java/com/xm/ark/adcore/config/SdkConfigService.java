/*
 * Exposes ConfigManager's configuration through ISdkConfigService. The count getters read only the
 * cached config and return -1 when it is not loaded. requestConfig always goes to the network and
 * passes the lock screen style and article to the callback. requestConfigIfNone may use the cache
 * and reports the error collection flag.
 */
package com.xm.ark.adcore.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.solvotor.shortvideo.StringDecoder;

/**
 * <p>
 *  获取用户定位城市
 *
 */
@Keep
public class SdkConfigService extends BaseModuleService implements ISdkConfigService {

    @Override
    public void init(Application application) {
        super.init(application);
    }

    @Override
    public int getAdShowTimes(Context context) {
        ConfigBean config = ConfigManager.getInstance(context).getConfig();
        // -1 tells "no config yet" apart from a real count of zero.
        return config != null ? config.getAdShowCount() : -1;
    }

    @Override
    public int getAdClickTimes(Context context) {
        ConfigBean config = ConfigManager.getInstance(context).getConfig();
        return config != null ? config.getAdClickCount() : -1;
    }

    @Override
    public void requestConfig( Context activity, final IConfigCallback callback) {
        ConfigManager.getInstance(activity).requestConfig(new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean result) {
                // A null result or a null callback ends here without any notice.
                if(result==null || callback==null){
                    return;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                result.getLockScreenStyle();
                callback.onResult(result.getLockScreenStyle(),result.getLockScreenArticle());
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 请求配置, 已有配置时直接返回.
     */
    @Override
    public void requestConfigIfNone(Context context, final ICommonRequestListener<Boolean> callback) {
        // Unlike requestConfig, failures here are forwarded to the caller.
        ConfigManager.getInstance(context).loadConfigIfNone(new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean result) {
                if(result==null || callback==null){
                    return;
                }
                callback.onSuccess(result.isErrorCollection());
            }

            @Override
            public void onFail(String error) {
                if(callback!=null){
                    callback.onFail(error);
                }
            }
        });
    }


    @Override
    public String getCity() {
        // There is no context parameter, so the application from AdCoreConfig is used; once the
        // singleton exists, the context does not matter.
        return ConfigManager.getInstance(AdCoreConfig.getApplication()).getCity();
    }
}
