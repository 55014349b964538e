/*
 * Reads a JSON array from an app asset and finds the first entry whose categoryIn equals the given
 * key. It formats that entry's categoryOut and content into one string and stores the result in an
 * MMKV store. run() does all the work on whatever thread executes it.
 */
package com.xm.ark.privacyAgreement;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

public final class ConfigSaveTask implements Runnable {

    public ConfigSaveTask(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public final String categoryKey;

    @Override
    public final void run() {
        String configJson = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (configJson != null) {
            try {
                List<PrivacyConfigBean> list = JSON.parseArray(configJson, PrivacyConfigBean.class);
                for (PrivacyConfigBean privacyConfigBean : list) {
                    // Null entries are skipped. A null categoryKey throws here and ends in the
                    // catch below.
                    if (privacyConfigBean != null && this.categoryKey.equals(privacyConfigBean.categoryIn)) {
                        String value = String.format(StringDecoder.decode(""), new Object[]{privacyConfigBean.categoryOut, privacyConfigBean.content});
                        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
                        mmkv.encode(StringDecoder.decode(""), value);
                        // Only the first matching entry is saved; any later matches are ignored.
                        return;
                    }
                }
            } catch (Exception e) {
                // Parse, format and storage errors are printed and swallowed, so nothing is saved
                // and the caller is not told.
                e.printStackTrace();
            }

        }
    }
}
