/*
 * A process-wide singleton that acts on a received push message. Depending on the message's
 * pass-through flag and response type, it opens the launcher activity, an ARouter route or an
 * ad-core launch target. It also reports click analytics when the response parameters carry a
 * pushEvent entry. Construction touches the PushDataModel and InstanceProvider singletons, starts
 * a background HandlerThread and prepares a notification builder. updateClientId separately posts
 * a push client id and its type to the server.
 */
package com.obraren.stepaward.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.obraren.stepaward.push.data.MessageComparator;
import com.obraren.stepaward.push.data.PushDataModel;
import com.obraren.stepaward.push.data.PushMessageInfo;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import unnamed.RequestBuilder;
import unnamed.InstanceProvider;
import unnamed.StringHelper;

/**
 * 推送管理器单例
 */
public class PushManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile PushManager instance;
    private Context context;
    private Context appContext;
    private HandlerThread handlerThread;
    private NotificationCompat.Builder notificationBuilder;
    private InstanceProvider pushRequest;

    /**
     * 获取一个单例实例
     */
    public static PushManager getInstance(Context context){
        // Only the first caller's context is used; later calls return the same object whatever
        // context they pass.
        if (instance == null){
            synchronized (PushManager.class){
                if (instance == null){
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    private PushManager(Context context){
        appContext = context.getApplicationContext();
        // The caller's own context is kept alongside the application context; handleMessage uses
        // it only for parameters containing csj_game.
        this.context = context;
        PushDataModel.getInstance(context);
        pushRequest = InstanceProvider.getInstance(context);
        handlerThread = new HandlerThread("PushManager");
        handlerThread.start();
        List<PushMessageInfo> messageInfos = new ArrayList<>();
        Comparator comparator = new MessageComparator();
        SharedPreferences sharedPreferences = context.getSharedPreferences("bbz_push_manager", Context.MODE_PRIVATE);
        Random random = new Random();

        // The small icon comes from the ProviderRouter provider, and the timestamp is taken once,
        // when the manager is built.
        notificationBuilder = new NotificationCompat.Builder(appContext);
        notificationBuilder.setSmallIcon(com.obraren.tool.router.ProviderRouter.getInstance().getIiProvider().getNotificationIcon()).setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker("\u60a8\u6709\u4e00\u6761\u65b0\u901a\u77e5");
        NotificationManager notificationManager = (NotificationManager)
                appContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

    }

    public void handleMessage(PushMessageInfo messageInfo){
        // Locks the class object, the same monitor getInstance holds while creating the instance,
        // so messages are handled one at a time.
        synchronized (PushManager.class){
            String message = "messageInfo"+messageInfo.toString();
            int showDialog = messageInfo.getPassThrough();
            int messageType = messageInfo.getResponseType();
            String param = messageInfo.getResponseParams();
            // Only a pass-through value of 0 opens anything; any other value skips straight to the
            // analytics step.
            if (showDialog == 0){
                // With no parameters the app's resolved launch activity is started. NEW_TASK is
                // required because the start comes from the application context. The early return
                // skips analytics, which would find nothing to parse anyway.
                if (TextUtils.isEmpty(param)){
                    String className = SystemUtils.resolveActivityName(appContext);
                    if (!TextUtils.isEmpty(className)){
                        Intent launchIntent = new Intent();
                        launchIntent.setClassName(appContext.getPackageName(), className);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Context appContext1 = appContext;
                        try {
                            appContext1.startActivity(launchIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                // Type 0 treats the parameter as an ARouter URI, type 1 hands it to LaunchHelper,
                // and any other type opens nothing.
                if (messageType == 0){
                    ARouter.getInstance().build(Uri.parse(param)).navigation();
                } else if (messageType == 1){


                    // Parameters containing csj_game are launched with the stored caller context
                    // and are dropped when that context is null; all others use the application
                    // context.
                    if (param.contains("csj_game")){
                        if (context != null){
                            int launchType = AdCoreConfig.launchType;
                            LaunchHelper.launch(context, param);
                        }
                    } else {
                        int launchType = AdCoreConfig.launchType;
                        LaunchHelper.launch(appContext, param);
                    }
                }
            }
            if (!TextUtils.isEmpty(param) && param.contains("pushEvent")){
                try {
                    String common = param.substring(param.indexOf("?") + 1);
                    String[] params = common.split("&");

                    String event = "pushEvent";
                    JSONObject jo = new JSONObject();
                    jo.put("push_state", "\u63a8\u9001\u70b9\u51fb");
                    for(int i = 0;i < params.length;i++){
                        String[] keyVal = params[i].split("=");
                        // Any pair whose text contains pushEvent, such as pushEventId=3, sets the
                        // event name instead of adding a property. Pairs without '=' are ignored,
                        // and only the text between the first and second '=' is kept as the value.
                        if (params[i].contains("pushEvent")){
                            if (keyVal.length > 1){
                                event = keyVal[1];
                            }
                        } else {
                            if (keyVal.length > 1){
                                jo.put(keyVal[0], keyVal[1]);
                            }
                        }
                    }
                    // If no pushEvent pair has a value, the event name stays pushEvent; JSON and
                    // parsing exceptions are printed and swallowed.
                    SensorsTracker.track2(event, jo);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 更新ClientId到服务器
     */
    public void updateClientId(final int type, String clientId){
        // type is declared final because the anonymous callback captures it.
        IResponse callback = new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                StringHelper.newBuilderFrom("updateClientID  ").append(type).append("   ").append(data).toString();
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        };
        // Posts pushId and type to the push-service endpoint; the empty onFailure means a failed
        // post has no effect.
        RequestBuilder request = NetworkClient.newRequest(NetworkClient.buildUrl("push-service-api/api/pushId/post"));
        request.addParam("pushId", clientId);
        request.addParam("type", type);
        request.execute(callback);
    }


}
