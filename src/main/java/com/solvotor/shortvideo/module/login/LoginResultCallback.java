/*
 * Handles the outcome of SettingsUtil.login for LoginActivity. On success it may store a consent
 * flag, posts an ad-core event and finishes the page. On failure it may close through the
 * retention-page path, then tracks a page event and shows a toast.
 */
package com.solvotor.shortvideo.module.login;

import com.blankj.utilcode.util.ToastUtils;
import com.tools.base.utils.MmkvStore;
import com.tools.base.utils.UserStateUtil;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.ConfigStrings;
import unnamed.EventTracker;
import unnamed.ResultCallback;

class LoginResultCallback implements ResultCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result, Object code) {
        // result is cast to Boolean and, on failure, code to Integer; any other type makes the
        // cast throw.
        if ((Boolean) result) {
            if (!UserStateUtil.isAgreed()) {
                // Only written while the user has not yet agreed, matching what
                // NewbieRedPacketObserver does.
                MmkvStore.put(ConfigStrings.secondaryValue, true);
            }
            AdCoreConfig.postEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            activity.finish();
        } else {
            // Only a code of -1 with matching decoded strings closes the page; other failures
            // leave the activity open after the toast.
            if ((Integer) code == -1 && StringDecoder.decode("").equals(StringDecoder.decode(""))) {
                activity.finishWithNewUserStay();
            }

            EventTracker.trackPageView(StringDecoder.decode(""));
            ToastUtils.showShort(StringDecoder.decode(""));
        }

        return null;
    }
}
