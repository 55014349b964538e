/*
 * Sends one Sensors Data event for home-screen widget actions, with the widget name and an action
 * as properties. Each helper passes the widget name and a decoded action string to trackEvent.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.StringDecoder
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 桌面小组件埋点：添加、移除、启用、点击
 */
object WidgetStats {

    @JvmStatic
    fun trackEvent(widgetName: String?, action: String?) {
        try {
            val properties = JSONObject()
            // org.json's put removes the key when the value is null, so a null widgetName or
            // action is simply left out of the properties.
            properties.put(StringDecoder.decode(""), widgetName)
            properties.put(StringDecoder.decode(""), action)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            // If building the properties fails, nothing is tracked.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackEnabled(widgetName: String?) {
        trackEvent(widgetName, StringDecoder.decode(""))
    }

    @JvmStatic
    fun trackAutoAdded(widgetName: String?) {
        trackEvent(widgetName, StringDecoder.decode(""))
    }

    @JvmStatic
    fun trackRemoved(widgetName: String?) {
        trackEvent(widgetName, StringDecoder.decode(""))
    }

    @JvmStatic
    fun widgetAdded(widgetName: String?) {
        trackEvent(widgetName, StringDecoder.decode(""))
    }

    @JvmStatic
    fun widgetRemoved(widgetName: String?) {
        trackEvent(widgetName, StringDecoder.decode(""))
    }
}
