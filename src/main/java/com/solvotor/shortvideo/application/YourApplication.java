package com.solvotor.shortvideo.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$launch;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toolscreen;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toolstatistics;
import com.blankj.utilcode.util.Utils;
import com.solvotor.shortvideo.module.launch.AppForegroundTracker;
import com.solvotor.shortvideo.scenead.SceneAdInitializer;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.AppContextHolder;

import unnamed.ActivationManager;
import unnamed.AppStateMonitor;

/**
 * 应用入口：保存应用实例，供各处取上下文；初始化路由，启动渠道激活和 SDK 初始化
 */
public class YourApplication extends Application {

    private static YourApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().setApplication(this);
        AppContextHolder.getInstance().setContext(this);
        // 路由表没有插件注入，逐组加入（arouter 组是库自带的注入服务；init 时取其拦截服务，页面跳转要用，故先于 init 加入）
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$toolstatistics());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$toolscreen());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$main());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$launch());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        MMKV.initialize(this);
        Utils.init(this);
        AppStateMonitor.register(this, AppForegroundTracker.getInstance());
        ActivationManager.init(this, new SceneAdInitializer());
    }

    public static YourApplication getInstance() {
        return instance;
    }

    public static YourApplication requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("YourApplication is not created yet");
        }
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
