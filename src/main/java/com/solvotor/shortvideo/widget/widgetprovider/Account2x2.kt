/*
 * Home-screen widget provider that shows two coin totals from a JSON string in KeyValueStore, each
 * divided by 10000 to two decimals, and opens an ARouter destination when tapped. onReceive lets
 * AppWidgetProvider dispatch each broadcast to the callbacks, then WidgetViews.updateWidget
 * redraws every instance. onUpdate and onDeleted raise and lower a KeyValueStore counter, and
 * onEnabled may auto-add one Recommend2x2 widget the first time.
 */
package com.solvotor.shortvideo.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.ConfigKeys
import com.solvotor.shortvideo.widget.R
import com.solvotor.shortvideo.widget.receive.WidgetReceive
import com.obraren.tool.utils.KeyValueStore
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject
import unnamed.WidgetStats

/**
 * 2x2 账户信息
 */
class Account2x2 : AppWidgetProvider() {


    /**
     * Reports the removal, then lowers the counter after clamping negatives to 0: 5 becomes 4,
     * while 0 or -3 both become -1.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        WidgetStats.trackRemoved(ConfigKeys.get(""))


        var plqList = KeyValueStore.getInt(ConfigKeys.get(""), 0)

        println(ConfigKeys.get(""))
        if (plqList < 0) {
            plqList = 0
        }
        KeyValueStore.putInt(ConfigKeys.get(""), plqList - 1)

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        /** 卸載 */

        WidgetStats.trackRemoved(ConfigKeys.get(""))
    }

    /**
     * The MmkvStore flag is set before adding, so later enablings skip the auto-add even if
     * Recommend2x2 was removed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        //对方组件不存在且还没有自动添加过

        val isWidgetExit = WidgetUtils.hasWidget(context, Recommend2x2::class.java)

        if (!isWidgetExit && !MmkvStore.getBoolean(ConfigKeys.get(""), false)) {
            MmkvStore.putBoolean(ConfigKeys.get(""), true)

            /** 只有第一次的时候才上报 */
            WidgetStats.trackAutoAdded(ConfigKeys.get(""))


            // 主动添加一个2*2的组件
            WidgetUtils.addWidget(context, Recommend2x2::class.java)


        }
        WidgetStats.trackEnabled(ConfigKeys.get(""))
        WidgetStats.trackEvent(ConfigKeys.get(""), ConfigKeys.get(""))
    }

    /**
     * super.onReceive dispatches to the callbacks first; the redraw then runs for every broadcast,
     * rebuilding the views from stored data.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context?.let {
            //刷新此组件
            WidgetViews.updateWidget(it)
        }
    }

    /**
     * Counts each update broadcast: a stored 3 becomes 4, and -1 is reset to 0 and stored as 1.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)


        var plqList = KeyValueStore.getInt(ConfigKeys.get(""), 0)

        println(ConfigKeys.get(""))
        if (plqList < 0) {
            plqList = 0
        }
        KeyValueStore.putInt(ConfigKeys.get(""), plqList + 1)


        WidgetReceive.refresh(context)
    }


    object WidgetViews {

        @JvmStatic
        fun updateWidget(context: Context) {
            // A null or empty string leaves the widget unchanged; missing fields read as 0 through
            // optInt.
            val widgetData = KeyValueStore.getString(ConfigKeys.get(""))
            if (widgetData != null && !TextUtils.isEmpty(widgetData)) {
                try {
                    val json = JSONObject(widgetData)
                    val totalCoin = json.optInt(ConfigKeys.get(""))
                    val todayTotalCoin = json.optInt(ConfigKeys.get(""))
                    // 组件做逻辑的地方
                    val views = RemoteViews(context.packageName, R.layout.widget_account2x2)
                    views.setOnClickPendingIntent(R.id.container, createPendingIntent(context))
                    // 数值除以 10000 并保留两位小数
                    views.setTextViewText(
                        R.id.tv_month_income_num,
                        ConfigKeys.get("") + BigDecimal(totalCoin.toString()).divide(BigDecimal(10000))
                            .setScale(2, RoundingMode.HALF_DOWN)
                    )
                    // Same conversion for the daily figure: 12345 shows as 1.23, and 150 becomes
                    // 0.0150, a tie that HALF_DOWN rounds to 0.01.
                    views.setTextViewText(
                        R.id.tv_day_income_num,
                        ConfigKeys.get("") + BigDecimal(todayTotalCoin.toString()).divide(BigDecimal(10000))
                            .setScale(2, RoundingMode.HALF_DOWN)
                    )
                    // 获取组件管理器并更新
                    val manager = AppWidgetManager.getInstance(context)
                    // Updating by ComponentName replaces the views of every placed Account2x2
                    // instance.
                    val cm = ComponentName(context, Account2x2::class.java)
                    manager.updateAppWidget(cm, views)
                } catch (e: Exception) {
                    // Malformed JSON is only logged; the widget keeps its previous views.
                    e.printStackTrace()
                }

            }
        }

        /**
         * Resolves the ARouter path to its destination class and wraps an explicit intent with one
         * string extra. NEW_TASK is needed because the activity is started outside any activity;
         * request code 1 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
         * extras.
         */
        fun createPendingIntent(context: Context): PendingIntent? {
            val picIntent: Intent

            val postcard = ARouter.getInstance().build(ConfigKeys.get(""))
            LogisticsCenter.completion(postcard)

            val clazz = postcard.destination
            JSONObject()
            picIntent = Intent(context, clazz)
            picIntent.run {
                val bundle = Bundle()
                bundle.putString(ConfigKeys.get(""), ConfigKeys.get(""))
                putExtras(bundle)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The analytics hooks around getActivity get the same request code, intent and flags
            // as the real call.
            PushAutoTrackHelper.hookIntentGetActivity(context, 1, picIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, 1, picIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                context,
                1,
                picIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            return pendingIntent
        }


    }

}
