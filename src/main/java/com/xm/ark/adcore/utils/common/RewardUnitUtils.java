/*
 * Works out the reward unit string once and caches it in a public static field. The unit from the
 * AdCoreConfig params comes first, then a channel-specific value, then a default.
 * replaceUnitInText swaps that unit in for the placeholder pattern in a TextView's plain-string
 * text.
 */
package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;

public class RewardUnitUtils {

    public static String cachedRewardUnit = null;

    public static final String PLACEHOLDER = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String getRewardUnit2() {
        // The cache cuts later calls short, but an empty cached value counts as unset, so the
        // lookup runs again.
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            return cachedRewardUnit;
        }
        String channel = AdCoreConfig.getChannel();
        String unit = StringDecoder.decode("");

        String displayUnit = "";
        if (null != AdCoreConfig.getParams()) {
            displayUnit = AdCoreConfig.getParams().getRewardUnit();
        }
        // A non-empty unit from the config params wins over the channel check.
        if (!TextUtils.isEmpty(displayUnit)) {
            unit = displayUnit;
        } else if (StringDecoder.decode("").equals(channel)) {
            unit = StringDecoder.decode("");
        }

        cachedRewardUnit = unit;
        return unit;
    }

    public static String getRewardUnit() {
        return getRewardUnit2();
    }

    public static void replaceUnitInText(TextView textView){
        if (textView == null){
            return;
        }
        CharSequence content = textView.getText();
        // Only plain String text is rewritten, so spanned or styled text is left as it is;
        // replaceAll treats PLACEHOLDER as a regular expression.
        if (content instanceof String){
            textView.setText(((String) content).replaceAll(PLACEHOLDER,getRewardUnit2()));
        }
    }
}
