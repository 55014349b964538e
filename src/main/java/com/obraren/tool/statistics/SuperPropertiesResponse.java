/*
 * Network callback that takes a successful JSON response, passes it through
 * SensorsTracker.sanitizeProperties and registers the result as SensorsDataAPI super properties.
 * It then schedules EventDumpTask on a background thread after a delay of 2000.
 */
package com.obraren.tool.statistics;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.ThreadUtils2;

final class SuperPropertiesResponse implements IResponse {
    SuperPropertiesResponse() {
    }

    @Override
    public void onSuccess(Object o) {
        // Assumes the success payload is a fastjson JSONObject; any other type throws
        // ClassCastException here, before anything is registered.
        JSONObject jsonObject = (JSONObject) o;
        SensorsDataAPI.sharedInstance().registerSuperProperties(SensorsTracker.sanitizeProperties(jsonObject));
        ThreadUtils2.runOnBackgroundDelayed(EventDumpTask.INSTANCE, 2000L);
    }

    @Override
    public void onFailure(String code, String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
