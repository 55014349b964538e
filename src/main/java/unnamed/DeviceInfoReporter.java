/*
 * Builds a device profile and posts it as JSON to an SDK server endpoint; it also posts a separate
 * activation record. The profile holds the install time, URL-encoded user agents, optional
 * location, developer options, USB debugging, VPN, SIM readiness, a recorded installed package and
 * screen-sharing state. The last install time is kept in shared preferences. After each device
 * info request is issued, a changed install time is saved and reported once as an analytics event.
 * Device info results go to caller listeners; activation has none, and errors in either are only
 * printed.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.NatureChannelStore;
import com.xm.ark.sensorsdata.SensorsTracker;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息上报.
 */
public class DeviceInfoReporter extends BaseNetController {

    private SharePrefenceUtils prefs;
    /**
     * Last install time seen, loaded from preferences at construction; saveInstallTime compares
     * against it so that an unchanged time causes no write and no event.
     */
    private long lastInstallTime;

    public DeviceInfoReporter(Context context) {
        super(context);
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), decode(""));
        lastInstallTime = prefs.getLong(decode(""));

    }

    private void saveInstallTime(long installTime) {
        // Only a new install time is stored and tracked. For example, a stored 1000 and a fresh
        // 1000 do nothing, while a fresh 2000 overwrites the preference and sends one event with
        // the channel and the formatted time.
        if (installTime != lastInstallTime) {
            lastInstallTime = installTime;
            prefs.putLong(decode(""), installTime);

            JSONObject properties = new JSONObject();

            try {
                properties.put(decode(""), AdCoreConfig.getChannel());
                properties.put(decode(""), DateFormatUtil.formatTime(lastInstallTime, null));
                SensorsTracker.getInstance().track(decode(""), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getFunName() {
        return decode("");
    }

    @Override
    protected String getUrl(String url) {
        // The full URL combines the SDK host, this controller's function name and the given path.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), url);
    }

    public void requestDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(decode(""));

        try {
            JSONObject parentObj = new JSONObject();
            // Install time is read once so that the same value is sent in the body and later
            // compared in saveInstallTime.
            long installTime = Machine.getInstallTime(mContext);
            parentObj.put(decode(""), installTime);
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(userAgentWeb)) {
                // User agents are URL-encoded with the platform default charset and left out when
                // empty.
                parentObj.put(decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                parentObj.put(decode(""), URLEncoder.encode(userAgentHttp));
            }

            // 开启位置归因时上报经纬度
            if(AdCoreConfig.getParams().isEnableLocationAttribution()) {
                // Coordinates are sent only when a location is returned, as index 0 and index 1
                // under separate keys.
                double[] location = Machine.getLocation(mContext);
                if (location != null) {
                    parentObj.put(decode(""), location[0]);
                    parentObj.put(decode(""), location[1]);
                }
            }

            //是否打开开发者模式
            boolean openDevelopmentSettings = Machine.isOpenDevelopmentSettings(mContext);
            parentObj.put(decode(""), openDevelopmentSettings);

            //是否打开usb调试
            boolean openUsbDebug = Machine.isOpenUsbDebug(mContext);
            parentObj.put(decode(""), openUsbDebug);

            //是否链接vpn
            boolean vpn = NetUtil.isVPN();
            parentObj.put(decode(""), vpn);

            //是否存在sim卡
            boolean isSimCardReady = PhoneUtils.isSimCardReady();
            parentObj.put(decode(""), isSimCardReady);

            String installedPackage = NatureChannelStore.getInstance().getInstalledPackage();
            // The recorded installed package, when present, is sent as a one-element JSON array.
            if (!TextUtils.isEmpty(installedPackage)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(installedPackage);

                parentObj.put(decode(""), jsonArray);
            }

            //是否打开投屏
            boolean openHwShare = Machine.isOpenHwShare(mContext);
            parentObj.put(decode(""), openHwShare);

            decode("");
            decode("");
            parentObj.toString();

            // Built as a secured POST carrying the JSON body, with success and failure routed to
            // the caller's listeners.
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(parentObj)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build();
            request.request();

            // The install time is saved right after the request is issued, not on success, so a
            // failed send still updates the stored time.
            saveInstallTime(installTime);

        } catch (Exception e) {
            // Any failure while building or sending is printed and the request is dropped. If it
            // happens before the save step above, the install time is not saved.
            e.printStackTrace();
        }
    }



    /**
     * Posts an activation record with a true flag and the caller's install time string, then
     * tracks the same time with the channel as an analytics event. No response listeners are
     * attached.
     */
    public void reportActivation(String installTime) {

        String url = getUrl(decode(""));

        try {
            JSONObject parentObj = new JSONObject();
            parentObj.put(decode(""), true);
            parentObj.put(decode(""), installTime);

            decode("");
            decode("");

            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url).Json(parentObj).Method(Request.Method.POST).build();
            request.request();

            JSONObject properties = new JSONObject();

            // An error building the event is caught here on its own; by this point the request has
            // already been sent.
            try {
                properties.put(decode(""), AdCoreConfig.getChannel());
                properties.put(decode(""), installTime);
                SensorsTracker.getInstance().track(decode(""), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
