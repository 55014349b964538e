/*
 * Debug edit row that passes the typed text to SplashTestActivity as an Intent extra and starts
 * that activity.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

class AdShowDebug$1 extends DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter {
    DebugMarker this$0;

    AdShowDebug$1(DebugMarker marker) {
    }

    @Override
    public boolean onChangeValue(Context context, String newData) {
        try {
            int debugIndex = SplashTestActivity.debugIndex;
            Intent intent = new Intent(context, SplashTestActivity.class);
            // The extra key comes from StringDecoder.decode and must match the key
            // SplashTestActivity reads.
            intent.putExtra(StringDecoder.decode(""), newData);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String defaultValue() {
        // Starting text placed in the edit field before the user types.
        return StringDecoder.decode("");
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
