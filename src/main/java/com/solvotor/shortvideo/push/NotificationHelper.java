/*
 * Builds notifications for the short-video app. createNotificationBuilder registers a
 * high-importance, silent channel inside a channel group on Android 8.0 and later, then returns a
 * preconfigured builder. showWifiNotification uses that builder to post a custom-layout
 * notification whose tap opens an ARouter destination, then records an event with Sensors Data
 * analytics. Channel, group, route, extra and event strings all come from StringDecoder. Failures
 * inside showWifiNotification are caught, so it does not throw to its caller.
 */
package com.solvotor.shortvideo.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class NotificationHelper {

    /**
     * Default channel id used by showWifiNotification; createNotificationBuilder takes its own
     * channelId parameter, which hides this field inside that method.
     */
    public static final String channelId = StringDecoder.decode("");

    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        String groupId = StringDecoder.decode("");
        String groupName = StringDecoder.decode("");
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Channels and channel groups exist only from API 26; re-creating a channel id that
        // already exists does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建notificationChannelGroup
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(groupId, groupName);
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);

            // The channel's display name is built by StringHelper.appendDecoded from the channel
            // id.
            NotificationChannel mChannel = new NotificationChannel(channelId, StringHelper.appendDecoded("", new StringBuilder(), channelId), importance);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(false);
            mChannel.setDescription("");
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.setBypassDnd(false);
            // 为渠道设置组id
            mChannel.setGroup(groupId);
            // A null sound and null attributes make the channel silent, matching the vibration and
            // lights disabled above.
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }

        // On API 26 and later the channel governs sound, vibration and importance; the same
        // builder settings cover older versions, where no channel exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setTicker("")
                .setContentTitle("")
                .setAutoCancel(true)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_notification_small);

        // 分组摘要
        if (!RomUtils.isXiaomi()) {
            // Marks the notification as its group's summary, except on ROMs matched by the
            // RomUtils check.
            builder
                    .setGroup(groupId)
                    .setGroupSummary(true);
        }

        // 8.0 以下设置铃声优先级
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // Before API 26, priority takes the place of channel importance, so it is raised to
            // maximum only there.
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return builder;
    }


    /**
     * WIFI 推送提醒
     */
    public static void showWifiNotification(Context context) {

        // The layout is inflated from the running application's package, obtained through
        // Utils.getApp().
        RemoteViews remoteViews = new RemoteViews(Utils.getApp().getPackageName(), R.layout.layout_notification_wifi);
        try {
            if (RomUtils.isXiaomi()) {
                remoteViews.setInt(R.id.container, StringDecoder.decode(""), R.color.white);
            }
            Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(""));
            // completion resolves the route's table entry so that getDestination returns the
            // activity class needed for an explicit Intent.
            LogisticsCenter.completion(postcard);
            Class<?> aClass = postcard.getDestination();
            Intent collapseIntent = new Intent(context, aClass);
            // NEW_TASK lets the activity start outside an existing activity task when the
            // notification is tapped.
            collapseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            collapseIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            PendingIntent collapseIntentPi = null;
            try {
                // The two PushAutoTrackHelper calls bracket getActivity: one before, with its
                // arguments, and one after, with the result. Request code 0 with
                // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras on each
                // call.
                PushAutoTrackHelper.hookIntentGetActivity(context, 0, collapseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                collapseIntentPi = PendingIntent.getActivity(context, 0, collapseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(collapseIntentPi, context, 0, collapseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } catch (Exception e) {
                e.printStackTrace();
                collapseIntentPi = null;
            }

            // If the PendingIntent could not be made, the notification still shows but no click
            // target is attached to cl_root.
            if (collapseIntentPi != null) {
                remoteViews.setOnClickPendingIntent(R.id.cl_root, collapseIntentPi);
            }

            // A fixed id means each call replaces the previous notification with this id rather
            // than adding another.
            int notifyId = 88101;

            NotificationCompat.Builder builder = createNotificationBuilder(context, channelId);
            builder.setCustomContentView(remoteViews);
            Notification notification = builder.build();
            notification.contentView = remoteViews;

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.notify(notifyId, notification);

            try {
                //神策统计
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // A JSONException here is caught locally and does not reach the outer handler.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (null != channel) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    NotificationManagerCompat.from(context).getNotificationChannel(channelId).getImportance();
                }

            }

        } catch (Exception exception) {
            // Any exception from route lookup, view setup or notifying ends the method here
            // without reaching the caller.
            StringHelper.newBuilderFrom("").append(StringDecoder.decode("")).append(exception).toString();
        }


    }


}
