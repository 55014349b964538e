/*
 * Reacts to red-packet data by finishing LoginActivity. A non-null bean first stores the consent
 * flag if the user has not agreed yet, and posts an ad-core event when the user is logged in.
 */
package com.solvotor.shortvideo.module.login;

import androidx.lifecycle.Observer;

import com.tools.base.utils.MmkvStore;
import com.tools.base.utils.SettingsUtil;
import com.tools.base.utils.UserStateUtil;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.login.bean.ReceiveNewbieRedPacketBean;

import java.util.Objects;

import unnamed.ConfigStrings;

public final class NewbieRedPacketObserver implements Observer {

    public final LoginActivity activity;

    @Override
    public final void onChanged(Object t) {
        ReceiveNewbieRedPacketBean bean = (ReceiveNewbieRedPacketBean) t;
        // A null activity throws here, before any flag is written.
        Objects.requireNonNull(activity);
        // A null bean skips the bookkeeping, but the page still finishes below.
        if (bean != null) {
            // 领取成功
            if (!UserStateUtil.isAgreed()) {
                MmkvStore.put(ConfigStrings.secondaryValue, true);
            }
            if (SettingsUtil.isLogin()) {
                AdCoreConfig.postEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        activity.finish();
    }

    public NewbieRedPacketObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

}
