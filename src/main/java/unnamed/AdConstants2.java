/*
 * Collects the ad statistics helpers. Some of them fill a StatisticsAdBean from position config,
 * error codes or filter reasons. The report, track and upload methods each send one named event
 * through the private report method. That method turns the given bean into event properties by
 * serialising it with fastjson, re-parsing the text as an org.json object, and handing the result
 * to SensorsDataAPI.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdWorkerStatistics;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计：请求、配置、缓存、下载安装各环节的上报
 */
public class AdConstants2 {

    public static final String TAG = StringDecoder.decode("");

    public static final String tag = TAG;

    /**
     * 把广告位配置写入统计
     */
    public static void fillPositionInfo(StatisticsAdBean bean, PositionConfigBean config) {
        // A missing bean or config makes the call a no-op, so callers need not check either one.
        if (bean == null || config == null) {
            return;
        }
        bean.setAdPosName(config.getAdPosName());
        bean.setAdPositionType(config.getAdPositionType());
        bean.setAdPositionTypeName(config.getAdPositionTypeName());
        bean.setStgId(config.getStgId());
        bean.setStgName(config.getStgName());
        bean.setCrowdId(config.getCrowdId());
        bean.setAdModule(config.getModuleId());
        bean.setAdModuleName(config.getModuleName());
        bean.setVAdPosId(config.getVAdPosId());
    }

    /**
     * 记录广告源创建失败的错误码与信息
     */
    public static void setErrorInfo(StatisticsAdBean bean, int code, String message) {
        if (bean == null) {
            return;
        }
        bean.setConfigResultCode(code);
        bean.setConfigResultMessage(message);
    }

    /**
     * 记录广告源被过滤的原因
     */
    public static void setFilterReason(StatisticsAdBean bean, int reason) {
        if (bean == null) {
            return;
        }
        try {
            // A fresh JSON object holding only the reason is handed to the bean as its event data.
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(""), reason);
            bean.setEventDataJsonObject(eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportAdRequestStart(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void reportConfigRequest(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void reportRequestResult(StatisticsAdBean bean, long take) {
        // This is the only report that adds an extra property: the request duration take is
        // written under its own key next to the bean's fields.
        report(StringDecoder.decode(""), bean, StringDecoder.decode(""), take);
    }

    public static void reportAdPoolCompare(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void reportMGet(AdWorkerStatistics bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void reportMPrepare(AdWorkerStatistics bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void reportWorkerStat(Object statistics) {
        report(StringDecoder.decode(""), statistics, null, 0);
    }

    public static void reportLoadFail(Object failStatBean) {
        report(StringDecoder.decode(""), failStatBean, null, 0);
    }

    public static void uploadStat(Object eventBean) {
        report(StringDecoder.decode(""), eventBean, null, 0);
    }

    public static void uploadStatistics(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void trackDownloadStart(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void trackDownloadFinished(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void trackInstallStart(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    public static void trackInstalled(StatisticsAdBean bean) {
        report(StringDecoder.decode(""), bean, null, 0);
    }

    /**
     * 以统计对象的字段为属性上报事件，extraKey 不为空时附加耗时
     */
    private static void report(String eventName, Object bean, String extraKey, long extraValue) {
        // A null bean sends no event.
        if (bean == null) {
            return;
        }
        try {
            // The text is round-tripped from fastjson to org.json because track takes an org.json
            // JSONObject; a bean that does not serialise to a JSON object makes this constructor
            // throw JSONException.
            JSONObject properties = new JSONObject(JSON.toJSONString(bean));
            // With extraKey null only the bean's own fields are sent; otherwise extraValue is
            // added and replaces any bean field of the same name.
            if (extraKey != null) {
                properties.put(extraKey, extraValue);
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
