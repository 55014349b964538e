/*
 * Singleton that sends reports to server endpoints through NetworkClient: a named event, a
 * one-time configuration fetch, and a snapshot of the device environment. collectDeviceInfo reads
 * SIM state, the ADB global setting, VPN, developer-options and USB-debug status and the host's
 * test and debug flags, sends each as a request parameter, and runs the callback once the request
 * finishes, whether it succeeded or failed. Response bodies are cast to JSONObject but not
 * otherwise read.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.KeyValueStore;

import java.util.Random;

public class DeviceReporter {
    private DeviceReporter() {
    }

    /**
     * Created on the first getInstance call; the synchronized block with its second null check
     * stops two threads from each creating an instance.
     */
    private static DeviceReporter instance;
    public static DeviceReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceReporter.class) {
                if (instance == null) {
                    instance = new DeviceReporter() ;
                }
            }
        }
        return instance;
    }

    public void reportEvent(String event) {
        RequestBuilder builder = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")));
        builder.addParam(StringDecoder.decode(""), event);
        builder.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject response = (JSONObject) data;
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });

    }


    public void fetchConfig() {

        // Any stored nonzero value under this key skips the request, so the configuration is
        // fetched only while the stored value is 0.
        long start = KeyValueStore.getLong(StringDecoder.decode(""));

        if (start != 0) {
            return;
        }

        RequestBuilder builder = NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")));
        builder.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {

                JSONObject response = (JSONObject) data;

            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                StringDecoder.decode("");
            }
        });
    }

    public void collectDeviceInfo(final Context context, final kotlin.jvm.functions.Function0<kotlin.Unit> callback) {

        // getSystemService can return null, in which case hasSim stays 0.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        int hasSim = 0;
        if (telephonyManager != null) {
            int simState = telephonyManager.getSimState();
            // Any state other than unknown or absent, such as ready or PIN required, counts as a
            // SIM being present.
            if (simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT) {
                hasSim = 1;
            }
        }

        Random random = new Random();

        // Stays -1 when the setting is missing; only 1 selects the first value below, so -1 is
        // sent the same way as 0.
        int adb = -1;
        try {
            adb = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        boolean isTestMode = ProviderRouter.getInstance().getJiProvider().isTestMode();
        boolean isDebugMode = ProviderRouter.getInstance().getJiProvider().isDebugMode();

        RequestBuilder builder = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")));
        builder.addParam(StringDecoder.decode(""), NetUtil.isVPN() ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder.addParam(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder.addParam(StringDecoder.decode(""), Machine.isOpenUsbDebug(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
        // Each of these three parameters carries an independent random 0 or 1 rather than a device
        // reading.
        builder.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        builder.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        builder.addParam(StringDecoder.decode(""), String.valueOf(random.nextInt(2)));
        builder.addParam(StringDecoder.decode(""), hasSim > 0 ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder.addParam(StringDecoder.decode(""), isTestMode ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder.addParam(StringDecoder.decode(""), isDebugMode ? StringDecoder.decode("") : StringDecoder.decode(""));
        builder.addParam(StringDecoder.decode(""), adb == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));

        // The callback runs on both success and failure, so callers continue after the report
        // whatever the network result.
        builder.execute(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject response = (JSONObject) data;


                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {


                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }


}
