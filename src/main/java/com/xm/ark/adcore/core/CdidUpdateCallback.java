/*
 * Volley success listener that saves the reported cdid to shared preferences, with both the
 * preference file name and the key produced by StringDecoder.decode.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

import com.android.volley.Response;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 上报 cdid 成功后记下已上报的值
 */
class CdidUpdateCallback implements Response.Listener<JSONObject> {
    final Application application;
    final String cdid;

    CdidUpdateCallback(Application application, String cdid) {
        this.application = application;
        this.cdid = cdid;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The response body is ignored: any success counts, and the value saved is the cdid
        // captured when this listener was created.
        new SharePrefenceUtils(application, StringDecoder.decode("")).putString(StringDecoder.decode(""), cdid);
    }
}
