package com.xm.ark.statistics.statpackage;

import android.content.Context;

import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已安装应用列表的上报, 每天一次
 */
public class StatPackageManager {

    private static final StatPackageManager INSTANCE = new StatPackageManager();

    public static StatPackageManager getInstance() {
        return INSTANCE;
    }

    public void upload() {
        Context context = BaseApplicationProxy.getContext();
        if (context == null) {
            return;
        }
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long last = prefs.getLong(StringDecoder.decode(""));
        long now = TimeCompat.currentTimeMillis();
        if (last > 0 && TimeCompat.isSameDay(last, now)) {
            return;
        }
        List<String> packages = AppUtils.getAllInstallPackage(context);
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), new JSONArray(packages));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(context).track(StringDecoder.decode(""), properties);
        prefs.putLong(StringDecoder.decode(""), now);
    }
}
