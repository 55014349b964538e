/*
 * Builds a JSON string of SDK status for web pages from the IModuleSceneAdService found through
 * ModuleService, plus the current network type from Machine, each value put under a key from
 * StringDecoder.decode.
 */
package com.xm.ark.base.sdk;

import android.content.Context;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 状态, 供网页读取
 */
public class SceneStatusUtils {

    public static String getCommonStatusJson(Context context) {
        JSONObject json = new JSONObject();
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        try {
            // If the module is absent, the service is the empty proxy: string getters give null,
            // which JSONObject.put treats as removing the key, and int getters give 0.
            json.put(StringDecoder.decode(""), service.getNetMode());
            json.put(StringDecoder.decode(""), service.getPrdId());
            json.put(StringDecoder.decode(""), service.getCurChannel());
            json.put(StringDecoder.decode(""), service.getSDKVersionName());
            json.put(StringDecoder.decode(""), service.getSDKVersionCode());
            json.put(StringDecoder.decode(""), Machine.buildNetworkState(context));
        } catch (JSONException e) {
            // A JSONException is only printed, and the object built so far is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
