/*
 * Binds an aid value to the user account once per distinct value. bindAid compares the aid with
 * the value cached in MMKV. When the two differ and the user service returns Wx user info, it asks
 * the user service to bind the aid. requestUuid asks the risk control engine for the aid, and its
 * callback, AidFinishListener, stores the result here and calls bindAid.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.sdk.engine.RiskControlEngine;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.solvotor.shortvideo.StringDecoder;

final class AidBinder {
    private final static String storeId = StringDecoder.decode("");
    private final static String aidKey = StringDecoder.decode("");

    /**
     * Set by AidFinishListener before each bindAid call; when it is empty, nothing is bound.
     */
    String aid;
    /**
     * Together with lastResultCode, this holds the last pair passed to the aid listener, so a
     * repeat of the same values is not reported again.
     */
    String lastBoundAid;
    int lastResultCode;

    void bindAid() {
        boolean pendingBind = false;

        if (TextUtils.isEmpty(aid)) {
            StringDecoder.decode("");
        } else {
            IUserService userService = ModuleService.getService(IUserService.class);
            if (userService != null && userService.getWxUserInfo() != null) {
                String cachedAid = MMKVUtils.mmkvWithID(StringDecoder.decode("")).getString(aidKey, null);
                // Example: cached "a1" with aid "a1" leaves pendingBind false, so no request is
                // sent; cached null with aid "a1" sets it true.
                pendingBind = !TextUtils.equals(cachedAid, aid);

                if (!pendingBind) {
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
            }
        }

        if (!pendingBind) {
            return;
        }

        StringDecoder.decode("");
        // Copied into a final local so the callbacks store the value that was actually sent, even
        // if aid changes before the response arrives.
        final String aidValue = aid;

        IUserService service = ModuleService.getService(IUserService.class);
        if (service == null) {
            return;
        }
        service.bindUuidFormAid(aidValue,
                response -> {
                    // The success callback stores the sent value in MMKV.
                    MMKVUtils.mmkvWithID(StringDecoder.decode("")).putString(StringDecoder.decode(""), aidValue);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }, error -> {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (error == null) {
                        StringDecoder.decode("");
                    } else {
                        error.getMessage();
                    }
                }
        );
    }

    void requestUuid(SceneAdParams params) {
        if (params == null || !params.isEnableAidRiskManagement()) {
            StringDecoder.decode("");
            return;
        }

        // The return code only feeds logging; the aid itself arrives later through
        // AidFinishListener.onFinish.
        int status = RiskControlEngine.getUUID(new AidFinishListener(this, params));
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            if (status == 0) {
                StringDecoder.decode("");
            } else if (status == 1) {
                StringDecoder.decode("");
            } else if (status == -1) {
                StringDecoder.decode("");
            } else if (status == -2) {
                StringDecoder.decode("");
            }

            StringDecoder.decode("");
        }
    }
}
