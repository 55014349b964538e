/*
 * Sends analytics events to the SensorsData SDK, with one public method per event shape. Every
 * method except trackEvent builds a new JSONObject from keys and constant values returned by
 * StringDecoder.decode, adds the caller's arguments, and passes it with a decoded event name to
 * SensorsDataAPI.sharedInstance().track. The timed variants first read a counter from MmkvStore,
 * keyed by the formatted current time, and attach it as a string property. No state is kept
 * between calls, so the methods can be called in any order. A JSONException while building
 * properties is printed and swallowed; other exceptions reach the caller.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object SensorsEventTracker {

    /**
     * Every property here is a decoded constant, so each call sends the same payload.
     */
    @JvmStatic
    fun trackEmptyEvent() {
        try {
            val properties = JSONObject()
            // JSONObject.put replaces an existing key, so if two decoded keys were equal, only the
            // later value would be sent.
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the caller's value under one key, followed by two constant properties.
     */
    @JvmStatic
    fun trackValueWithExtras(value: String) {
        try {
            val properties = JSONObject()
            // value is non-null in Kotlin. A Java caller passing null fails the parameter check at
            // method entry with a NullPointerException, which this try/catch does not cover.
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the caller's value first and then one constant, the same structure as trackShortValue,
     * trackBasicValue and trackValueWithConstant.
     */
    @JvmStatic
    fun trackSimpleValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the constant before the value, the reverse of trackSimpleValue. Insertion order in the
     * JSONObject does not change which keys are sent.
     */
    @JvmStatic
    fun trackAltValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), value)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same structure as trackValueWithExtras and trackValueWithTwoConstants: the value, then two
     * constants.
     */
    @JvmStatic
    fun trackTwoExtras(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Constant first, then the caller's value, the same structure as trackAltValue and
     * trackLeadingValue.
     */
    @JvmStatic
    fun trackPrefixedValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), value)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends three constants, the stored count for the current formatted time, and the caller's
     * value.
     */
    @JvmStatic
    fun trackTimedValue(value: String) {
        try {
            // Stored counter whose key includes the formatted current time
            val dateKey = StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            // The default 0 is returned when nothing is stored under dateKey, so the first call
            // for a new key sends "0". This method reads the counter but never writes it.
            val count = MmkvStore.getInt(dateKey, 0)
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            // The count is sent as text, e.g. a stored 3 becomes "3", so the SDK receives a string
            // property rather than a number.
            properties.put(StringDecoder.decode(""), count.toString())
            properties.put(StringDecoder.decode(""), value)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Three constants come first, then param1 and param2, which are sent exactly as given.
     */
    @JvmStatic
    fun trackPairValues(param1: String, param2: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), param1)
            properties.put(StringDecoder.decode(""), param2)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Caller's value plus one constant, like trackSimpleValue.
     */
    @JvmStatic
    fun trackShortValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Caller's value plus two constants, like trackValueWithExtras.
     */
    @JvmStatic
    fun trackValueWithTwoExtras(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same counter lookup as trackTimedValue. Here the count is the first property, and
     * both caller strings follow one constant.
     */
    @JvmStatic
    fun trackTimedPairValues(param1: String, param2: String) {
        try {
            val dateKey = StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            // MmkvStore and DensityUtils failures are not JSONExceptions, so they propagate out of
            // this method.
            val count = MmkvStore.getInt(dateKey, 0)
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), count.toString())
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), param1)
            properties.put(StringDecoder.decode(""), param2)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Caller's value plus one constant, like trackSimpleValue.
     */
    @JvmStatic
    fun trackBasicValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Constant first, then the caller's value, like trackAltValue.
     */
    @JvmStatic
    fun trackLeadingValue(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), value)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Caller's value plus two constants, like trackValueWithExtras.
     */
    @JvmStatic
    fun trackValueWithTwoConstants(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the value before the count, the reverse of trackTimedValue. trackTimedValueWithCountAlt
     * has the same body structure.
     */
    @JvmStatic
    fun trackTimedValueWithCount(value: String) {
        try {
            val dateKey = StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            val count = MmkvStore.getInt(dateKey, 0)
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), count.toString())
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackTimedValueWithCountAlt(value: String) {
        try {
            // The key is rebuilt from the current time on every call, so two calls made across a
            // change in the formatted time can report different counts.
            val dateKey = StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            val count = MmkvStore.getInt(dateKey, 0)
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), count.toString())
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Caller's value plus one constant, like trackSimpleValue.
     */
    @JvmStatic
    fun trackValueWithConstant(value: String) {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), value)
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks only the given event name with no properties, so there is no JSON building and no
     * try/catch; any exception from the SDK reaches the caller.
     */
    @JvmStatic
    fun trackEvent(eventName: String) {
        SensorsDataAPI.sharedInstance().track(eventName)
    }

    /**
     * Sends source as the only property of the decoded event.
     */
    @JvmStatic
    fun trackLaunchSource(source: String) {
        try {
            val properties = JSONObject()
            // Unlike the methods above, no constant properties are added, so the payload holds
            // exactly one entry.
            properties.put(StringDecoder.decode(""), source)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
