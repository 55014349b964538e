/*
 * Debug edit row that treats the entered text as an ad position id and builds an AdWorker for it.
 * The worker gets the application context from Utils.getApp() and null for its params. Its
 * listener reports load failures and show failures to the user through short Toasts on the
 * activity captured at construction.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

class AdShowDebug$2 extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    DebugMarker this$0;
    /**
     * Activity the listener's Toasts are shown on, rather than the Context passed to
     * onChangeValue.
     */
    final Activity val$activity;

    AdShowDebug$2(DebugMarker marker, Activity activity) {
        this.val$activity = activity;
    }

    @Override
    public boolean onChangeValue(Context context, String adPositionId) {
        try {
            new AdWorker(Utils.getApp(), new SceneAdRequest(adPositionId), null, new AdEventListener() {

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    Activity activity = val$activity;
                    Toast.makeText(activity, StringDecoder.decode("") + msg, Toast.LENGTH_SHORT).show();
                    DebugMarker marker = AdShowDebug$2.this.this$0;
                    throw null;
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    Toast.makeText(val$activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DebugMarker marker = AdShowDebug$2.this.this$0;
                    throw null;
                }
            });
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
