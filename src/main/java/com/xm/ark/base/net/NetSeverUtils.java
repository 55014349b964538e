/*
 * Builds the shared request envelope and the host addresses used for network calls. getRequsetJson
 * adds a header object from getPheadJson to the caller's parameters, then nests the result one
 * level deeper through getParamJsonObject. The header gathers device identifiers, channel and
 * version values from the scene-ad module service, build properties and the logged-in user's id.
 * Each group sits in its own try block, so one failing lookup leaves the others in place. Each
 * host getter asks the same service for its net mode and maps it to an address string.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class NetSeverUtils {

    static final int SHANDLE = 0;
    @Deprecated
    static final int HANDLE = 0;

    /**
     * The host from getWebHost and url are joined with no separator inserted, so the caller
     * decides how the two halves meet.
     */
    public static String getWebUrl(String url) {
        return getWebHost() + url;
    }

    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject jobj) {
        // A null input returns null rather than throwing; otherwise optJSONObject also returns
        // null when the key is absent or holds a non-object value.
        if (null == jobj) {
            return null;
        }
        return jobj.optJSONObject(StringDecoder.decode(""));
    }

    /**
     * param is changed in place by adding the header before it is wrapped, and it must not be null
     * because only JSONException is caught here; if the put fails, the wrapped object is still
     * returned, just without the header.
     */
    static JSONObject getRequsetJson(JSONObject param, Context context) {
        try {
            param.put(StringDecoder.decode(""), getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return getParamJsonObject(param);
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();

        IModuleSceneAdService sceneAdService = getService();
        IUserService userService = ModuleService.getService(IUserService.class);

        // A null context yields an empty header object rather than an exception.
        if (context == null) {
            return phead;
        }
        String android_id;
        // With the android id disabled, a fixed decoded value is used. Otherwise the mid-info
        // device id wins, and the platform android id is only the fallback when it is empty. Any
        // exception here, including a missing scene-ad service, returns the still-empty header.
        try {
            if (sceneAdService.isDisableAndroidId()) {
                android_id = StringDecoder.decode("");
            } else {
                android_id = sceneAdService.getMidInfoDeviceId();
                if (TextUtils.isEmpty(android_id)) {
                    android_id = Machine.getAndroidId(context);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return phead;
        }

        try {
            // The same id is stored twice, once AES-encrypted and once through EncodeUtils.aEn2.
            // An empty id stores empty strings, so both keys are still present; an encryption
            // failure skips both puts.
            String encryptedAndroidId = TextUtils.isEmpty(android_id) ? "" : AESUtils.encrypt(android_id);
            phead.put(StringDecoder.decode(""), encryptedAndroidId);

            String encodedAndroidId = TextUtils.isEmpty(android_id) ? "" : EncodeUtils.aEn2(android_id);
            phead.put(StringDecoder.decode(""), encodedAndroidId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            // The IMEI lookup has its own try block, so a failure there only drops this one field.
            String imei = Machine.getIMEI(context);
            String encryptedImei = TextUtils.isEmpty(imei) ? "" : AESUtils.encrypt(imei);
            phead.put(StringDecoder.decode(""), encryptedImei);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The remaining fields share one try block: the first failing call stops every later put,
        // while earlier puts stay in the header. Because org.json's put with a null value removes
        // the key, fields whose getter returns null, such as the OAID, are simply absent.
        try {
            phead.put(StringDecoder.decode(""), StringDecoder.decode(""));
            phead.put(StringDecoder.decode(""), sceneAdService.getPrdId());
            phead.put(StringDecoder.decode(""), sceneAdService.getActivityChannel());
            phead.put(StringDecoder.decode(""), sceneAdService.getCurChannel());
            phead.put(StringDecoder.decode(""), sceneAdService.getSDKVersionName());
            phead.put(StringDecoder.decode(""), sceneAdService.getSDKVersionCode());
            phead.put(StringDecoder.decode(""), AppUtils.getAppVersionName(context, context.getPackageName()));
            phead.put(StringDecoder.decode(""), AppUtils.getAppVersionCode(context, context.getPackageName()));
            phead.put(StringDecoder.decode(""), sceneAdService.getAppPversionCode());
            phead.put(StringDecoder.decode(""), sceneAdService.getOaId());
            String pfrom_source = sceneAdService.getStartFrom();

            // The start-from value is URL-encoded before it is stored; a null or empty value
            // becomes an empty string.
            phead.put(StringDecoder.decode(""), !TextUtils.isEmpty(pfrom_source) ?
                    URLEncoder.encode(pfrom_source, StringDecoder.decode("")) : "");

            phead.put(StringDecoder.decode(""), Build.BRAND);
            phead.put(StringDecoder.decode(""), Build.MANUFACTURER);
            phead.put(StringDecoder.decode(""), Build.MODEL);
            phead.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            phead.put(StringDecoder.decode(""), context.getPackageName());


            // The cd id key is written only when non-empty, unlike most fields, which are written
            // even when empty.
            if (!TextUtils.isEmpty(sceneAdService.getCdId())) {
                phead.put(StringDecoder.decode(""), sceneAdService.getCdId());
            }

            // The user id is added only when the user service is registered and a WeChat login
            // result exists.
            if (userService != null) {
                WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
                if (null != wxUserLoginResult) {
                    phead.put(StringDecoder.decode(""), wxUserLoginResult.getUserId());
                }
            }

            String shumeid = sceneAdService.getShumeiDeviceId();
            phead.put(StringDecoder.decode(""), shumeid);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phead;
    }

    /**
     * Callers of getRequsetJson receive their parameters one level down, inside this new object.
     */
    public static JSONObject getParamJsonObject(JSONObject param) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), param);
        } catch (Exception e) {
            // wrapping failed: hand back the original object
            return param;
        }

        return wrapper;
    }

    /**
     * Unlike getParamJsonObject, a failed put here is swallowed and an empty wrapper is returned
     * instead of the array.
     */
    public static JSONObject getParamJsonArray(JSONArray param) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), param);
        } catch (Exception e) {

        }

        return wrapper;
    }

    /**
     * Joins host, path and slash through StringHelper. One of two separators is appended,
     * depending on whether a marker string already occurs in the URL. Then a key and the current
     * time in milliseconds are added, so the URL changes from one millisecond to the next.
     */
    public static String getUrl(String host, String path, String slash) {
        StringBuilder sbUrl = StringHelper.newBuilderThree(host, path, slash);
        int i = sbUrl.indexOf(StringDecoder.decode(""));
        if (i == -1) {
            sbUrl.append(StringDecoder.decode(""));
        } else {
            sbUrl.append(StringDecoder.decode(""));
        }
        sbUrl.append(StringDecoder.decode(""))
                .append(System.currentTimeMillis());
        return sbUrl.toString();
    }

    /**
     * Net modes 0, 2 and 3 each select their own address, and any other value, including 1, takes
     * the last branch. Like every getter here, it needs the scene-ad module service to be
     * registered, since the lookup result is used unchecked.
     */
    public static String getWebHost() {
        IModuleSceneAdService sceneAdService = getService();

        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {

            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    /**
     * Uses the same four-way mode mapping as getWebHost; only the returned strings differ between
     * these host getters.
     */
    public static String getBaseHost() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {

            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {

            return StringDecoder.decode("");
        }
    }

    public static String getHost2() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {

            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {

            return StringDecoder.decode("");
        }
    }

    public static String getHostXmsensors() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {

            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {

            return StringDecoder.decode("");
        }
    }

    public static String getJPush() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String getHost3() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String getHostSdkYingzhong() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String getHostCommerceNew() {
        IModuleSceneAdService sceneAdService = getService();
        if (sceneAdService.getNetMode() == 0) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 2) {
            return StringDecoder.decode("");
        } else if (sceneAdService.getNetMode() == 3) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    /**
     * 获取互三接口的 host
     */
    public static String getHuSanHost(){
        IModuleSceneAdService sceneAdService = getService();
        // Only two addresses exist here: one for mode 0 and one shared by every other mode.
        if(sceneAdService.getNetMode() == 0){
            return StringDecoder.decode("");
        }else{
            return StringDecoder.decode("");
        }
    }



    /**
     * The service is looked up again on each call; nothing is cached in this class.
     */
    private static IModuleSceneAdService getService() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context mContext){
        // Follows the same precedence as getPheadJson but skips the isDisableAndroidId check, so
        // it can return a real id when the header would carry the fixed value instead; exceptions
        // are not caught.
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String midInfoDeviceId = sceneAdService.getMidInfoDeviceId();
        return TextUtils.isEmpty(midInfoDeviceId)? Machine.getAndroidId(mContext):midInfoDeviceId;
    }


}
