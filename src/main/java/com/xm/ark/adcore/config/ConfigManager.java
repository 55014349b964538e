/*
 * Holds the server configuration for the whole process as a singleton. requestConfig sends a GET,
 * parses the JSON with fastjson, and caches the result. It then notifies the listener and posts an
 * SdkEvent on EventBus. loadConfigIfNone serves the cached config when there is one. getCity
 * prefers the config's city and falls back to the last non-empty city it returned.
 */
package com.xm.ark.adcore.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.net.NetSeverUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.SdkEvent;

/**
 *
 * 配置管理.
 *
 */
public class ConfigManager {

    private static volatile ConfigManager instance;
    private Context appContext;

    /**
     * 地址信息
     */
    private String city;

    private ConfigManager(Context context){
        // The application context is kept, so the singleton holds no Activity alive.
        appContext = context.getApplicationContext();
        city = null;
    }

    /**
     * 配置信息
     */
    private volatile ConfigBean config;

    /**
     * Double-checked locking on a volatile field. Only the context from the first call is used;
     * later ones are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Example: the config city is empty and the remembered city is "A", so "A" is returned. A
     * non-empty result is always remembered for later calls.
     */
    public String getCity(){
        String result = null;
        if(config!=null){
            result = config.getCurCity();
        }
        if(TextUtils.isEmpty(result)){
            if(!TextUtils.isEmpty(city)){
                result = city;
            }
        }
        if(!TextUtils.isEmpty(result)){
            city = result;
        }
        return result;
    }

    public void loadConfigIfNone(final ICommonRequestListener<ConfigBean> listener){
        // On a cache hit the listener is notified at once and nothing is sent.
        if(config!=null){
            NetRequestNotify.success(listener, config);
            return;
        }
        requestConfig(listener);
    }

    public void requestConfig(final ICommonRequestListener<ConfigBean> listener){
        String url = NetSeverUtils.getBaseHost() + StringDecoder.decode("")+ StringDecoder.decode("");
        NetRequest.requestBuilder(appContext)
                .Url(url)
                .Method(Request.Method.GET)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ConfigBean configBean = JSON.parseObject(response.toString(), ConfigBean.class);
                        // The cache is set before the listener and the event fire, so their
                        // handlers already see the new value through getConfig.
                        config = configBean;
                        NetRequestNotify.success(listener, configBean);
                        EventBus.getDefault().post(new SdkEvent(1,configBean));
                    }
                })
                .Fail(new VolleyErrorAdapter(listener))
                .build().request();

    }

    public ConfigBean getConfig(){
        return config;
    }
}
