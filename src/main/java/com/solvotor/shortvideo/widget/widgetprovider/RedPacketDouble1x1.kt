/*
 * Drives a 1x1 home-screen widget that plays a red packet frame animation and opens a routed
 * activity when tapped. Every broadcast that reaches onReceive redraws through the companion's
 * updateWidget and raises a stored counter, while deletion lowers it. Lifecycle callbacks also
 * report add and remove events to WidgetStats. The companion holds one animator shared by all
 * instances, so a redraw that arrives mid-animation is dropped rather than restarted.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.animation.ValueAnimator
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.RemoteViews
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.solvotor.shortvideo.ConfigKeys
import com.solvotor.shortvideo.widget.R
import com.obraren.tool.utils.KeyValueStore
import org.json.JSONObject
import unnamed.WidgetStats

class RedPacketDouble1x1: AppWidgetProvider() {

  override fun onEnabled(context: Context) {
    super.onEnabled(context)
    WidgetStats.widgetAdded(ConfigKeys.decode(""))
    WidgetStats.trackEvent(ConfigKeys.decode(""), ConfigKeys.decode(""))
  }
  override fun onDisabled(context: Context?) {
    super.onDisabled(context)
    WidgetStats.widgetRemoved(ConfigKeys.decode(""))
  }

  override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
    super.onDeleted(context, appWidgetIds)
    WidgetStats.widgetRemoved(ConfigKeys.decode(""))
    val count = KeyValueStore.getInt(ConfigKeys.decode(""), 0)
    println(ConfigKeys.decode(""))
    // A non-positive stored count is treated as 0 before subtracting, so 3 becomes 2, and 0 or -1
    // both become -1.
    KeyValueStore.putInt(ConfigKeys.decode(""), (count.takeIf { it > 0 } ?: 0) - 1)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // super dispatches the broadcast to onEnabled, onDeleted and the other callbacks first, so
    // their effects happen before this redraw and increment.
    super.onReceive(context, intent)
    context?.let {
      updateWidget(it)
      val count = KeyValueStore.getInt(ConfigKeys.decode(""), 0)
      println(ConfigKeys.decode(""))
      // Mirrors the decrement: 0 or -1 become 1, and 4 becomes 5.
      KeyValueStore.putInt(ConfigKeys.decode(""), (count.takeIf { it > 0 } ?: 0) + 1)
    }
  }

  override fun onUpdate(
    context: Context?,
    appWidgetManager: AppWidgetManager?,
    appWidgetIds: IntArray?
  ) {
    super.onUpdate(context, appWidgetManager, appWidgetIds)
  }


  companion object {
    val repacketIds: ArrayList<Int> = arrayListOf(
      R.mipmap.repacket_00000,
      R.mipmap.repacket_00001,
      R.mipmap.repacket_00002,
      R.mipmap.repacket_00003,
      R.mipmap.repacket_00004,
      R.mipmap.repacket_00005,
      R.mipmap.repacket_00006,
      R.mipmap.repacket_00007,
      R.mipmap.repacket_00008,
      R.mipmap.repacket_00009,
      R.mipmap.repacket_00010,
      R.mipmap.repacket_00011,
      R.mipmap.repacket_00012,
      R.mipmap.repacket_00013,
      R.mipmap.repacket_00014,
      R.mipmap.repacket_00015,
      R.mipmap.repacket_00016,
      R.mipmap.repacket_00017,
      R.mipmap.repacket_00018,
      R.mipmap.repacket_00019,
      R.mipmap.repacket_00020,
      R.mipmap.repacket_00021,
      R.mipmap.repacket_00022,
      R.mipmap.repacket_00023,
      R.mipmap.repacket_00024,
      R.mipmap.repacket_00025,
      R.mipmap.repacket_00026,
    )

    /**
     * Emits frame indices 0 through 26, one per entry of repacketIds; the list's length fixes this
     * range when the animator is built.
     */
    val animator: ValueAnimator = ValueAnimator.ofInt(0,(repacketIds.size - 1))
    var animationDuration = 1000L
    var pendingRunnable: Runnable? = null


    // 更新 AppWidget
    @JvmStatic
    fun updateWidget(context: Context) {
      val views = RemoteViews(context.packageName, R.layout.widget_redpacket_double)
      // completion resolves the route into the postcard, so destination holds the target class
      // used to build the explicit intent.
      val destination = ARouter.getInstance().build(ConfigKeys.decode(""))
        .let { postcard ->
          LogisticsCenter.completion(postcard)
          postcard.destination
        }
      JSONObject()
      val intent = Intent(context, destination).apply {
        putExtras(Bundle().apply {
          putString(ConfigKeys.decode(""), ConfigKeys.decode(""))
        })
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
      // Request code 1 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is reused
      // and its extras are replaced on each call.
      val pendingIntent = PendingIntent.getActivity(
        context,
        1,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
      PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
      views.setOnClickPendingIntent(R.id.container, pendingIntent)

      animator.apply {
        // Because apply is inline, this return leaves updateWidget itself, so the views just built
        // are discarded while an animation is running.
        if (this.isRunning)
          return
        // One repeat plays the 27 frames twice, so a run lasts 2 × animationDuration, which is
        // 2000 ms by default.
        repeatCount = 1
        duration = animationDuration
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener (RedPacketFrameUpdater(views, context))
        addListener(RedPacketAnimatorListener(context))
        start()
      }
    }
  }
}
