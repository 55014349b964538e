/*
 * Receives the aid and status code from the risk control engine. It passes them to the params' aid
 * listener only when they differ from the last pair passed, then hands the aid to AidBinder to
 * bind it.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.sdk.engine.AIDCallBack;
import com.xm.ark.base.utils.log.LogUtils;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.ErrorWithTypeCallback;
import unnamed.StringHelper;

class AidFinishListener implements AIDCallBack {
    final AidBinder binder;
    final SceneAdParams params;

    AidFinishListener(AidBinder binder, SceneAdParams params) {
        this.binder = binder;
        this.params = params;
    }

    @Override
    public void onFinish(String aid, int statusCode) {
        ErrorWithTypeCallback func = params == null ? null : params.getAidListener();
        // Example: the first callback notifies because lastBoundAid is empty; a repeat of the same
        // aid and code is skipped, while a new code with the same aid notifies again.
        if (func != null &&
                (TextUtils.isEmpty(binder.lastBoundAid) ||
                        !TextUtils.equals(binder.lastBoundAid, aid) ||
                        binder.lastResultCode != statusCode)) {
            binder.lastResultCode = statusCode;
            binder.lastBoundAid = aid;

            func.onError(statusCode, aid);
        }

        // Runs whether or not the listener was notified, so a bind is attempted on every callback.
        binder.aid = aid;
        binder.bindAid();

        if (LogUtils.isLogEnable()) {
            StringDecoder.decode(statusCode == 2 ? "" : statusCode == 1 ? "" : "");

            StringHelper.checkThree("", "", "");
        }
    }
}
