/*
 * Sends Sensors Data events for the video page. trackWithValue adds value under a decoded key only
 * when it isn't null; track sends the event with empty properties.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.StringDecoder
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 视频页埋点
 */
object StatUtils {

    @JvmStatic
    fun track(eventName: String) {
        trackWithValue(eventName, null)
    }

    @JvmStatic
    fun trackWithValue(eventName: String, value: String?) {
        try {
            val properties = JSONObject()
            if (value != null) {
                properties.put(StringDecoder.decode(""), value)
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: JSONException) {
            // If put fails, the event is not sent.
            e.printStackTrace()
        }
    }
}
