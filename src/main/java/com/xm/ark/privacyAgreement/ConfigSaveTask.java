package com.xm.ark.privacyAgreement;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

public final class ConfigSaveTask implements Runnable {

    public ConfigSaveTask(String str) {
        categoryKey = str;
    }

    public final String categoryKey;

    @Override
    public final void run() {
        String categoryKey = this.categoryKey;
        String str = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (str != null) {
            try {
                List<PrivacyConfigBean> list = JSON.parseArray(str, PrivacyConfigBean.class);
                for (PrivacyConfigBean privacyConfigBean : list) {
                    if (privacyConfigBean != null && categoryKey.equals(privacyConfigBean.categoryIn)) {
                        String value = String.format(StringDecoder.decode(""), new Object[]{privacyConfigBean.categoryOut, privacyConfigBean.content});
                        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
                        mmkv.encode(StringDecoder.decode(""), value);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
