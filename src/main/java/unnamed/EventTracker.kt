package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.StringDecoder
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

/**
 * 神策埋点：页面、弹窗、按钮、提现等事件
 */
object EventTracker {

    @JvmField
    val EVENT_CATEGORY = 0

    @JvmField
    val eventType = 0

    @JvmField
    val eventCount = 0

    @JvmField
    val eventCode = 0

    @JvmField
    val mode = 0

    @JvmField
    val trackValue = 0

    @JvmStatic
    fun track() {
        trackEvent(StringDecoder.decode(""), null, null, null)
    }

    @JvmStatic
    fun track(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    /**
     * 上报事件 [eventName]，属性 [key] = [value]，另加 [extra] 中的属性
     */
    @JvmStatic
    fun trackEvent(eventName: String, key: String?, value: String?, extra: JSONObject?) {
        try {
            val properties = JSONObject()
            if (extra != null) {
                val keys = extra.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    properties.put(name, extra.opt(name))
                }
            }
            if (key != null) {
                properties.put(key, value)
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun onPlayToggle() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun onVideoSwitch() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun reportPoint() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackAdShowed() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackCashShown() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackDialogShow() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackLoginCheck() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackPageShow() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackProgress() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackWeChatLoginStart() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun trackWithdrawAttempt() {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
    }

    @JvmStatic
    fun logAction(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun logClick(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun logEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun reportPointWithName(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun reportPointWithParams(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun reportPointWithPosition(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackAction(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackAdEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackButtonClick(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackCashFailure(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackCashRetry(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackCashToast(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackClick(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackClickEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackDialogClose(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackFirstShowClick(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackPageView(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackRepeatShowClick(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackRewardEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackShow(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackToggleEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackVideoEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackWithdrawEvent(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }

    @JvmStatic
    fun trackWithdrawFail(value: String?) {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), value, null)
    }
}
