/*
 * Debug edit row that passes the entered text to FeedTestDialogActivity as an Intent extra and
 * opens that activity.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

class AdShowDebug$3 extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    DebugMarker this$0;
    /**
     * Activity used to launch the dialog activity; the callback's Context is not used for this.
     */
    final Activity val$activity;

    AdShowDebug$3(DebugMarker marker, Activity activity) {
        this.val$activity = activity;
    }

    @Override
    public boolean onChangeValue(Context context, String newData) {
        try {
            int debugIndex = FeedTestDialogActivity.debugIndex;
            this.val$activity.startActivity(new Intent(this.val$activity, FeedTestDialogActivity.class).putExtra(StringDecoder.decode(""), newData));
            return true;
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
