/*
 * Holds one ad platform's JSON-mapped credentials and bidding mode, with one helper that lists the
 * credential fields and one that builds a readable string.
 */
package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AdSourceIDConfig {
    /**
     * bidType uses these two values, and it keeps the C2S default when the JSON leaves it out.
     */
    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;
    @JSONField(name = "platform")
    public String platform;
    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "appKey")
    public String appKey;

    @JSONField(name = "appSecret")
    public String appSecret;
    @JSONField(name = "appWebKey")
    public String appWebKey;

    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;

    /**
     * The order is fixed as appId, appKey, appSecret, appWebKey; the list always has four entries,
     * null fields become null entries, and platform and bidType are left out.
     */
    public List<String> toList() {
        List<String> adSourceConfigLists = new ArrayList<>();
        adSourceConfigLists.add(appId);
        adSourceConfigLists.add(appKey);
        adSourceConfigLists.add(appSecret);
        adSourceConfigLists.add(appWebKey);
        return adSourceConfigLists;
    }

    @NonNull
    @Override
    public String toString() {
        // Each string value is followed by a single quote, bidType is appended bare, and the text
        // ends with a closing brace.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(platform).append('\'');
        sb.append(StringDecoder.decode("")).append(appId).append('\'');
        sb.append(StringDecoder.decode("")).append(appKey).append('\'');
        sb.append(StringDecoder.decode("")).append(appSecret).append('\'');
        sb.append(StringDecoder.decode("")).append(appWebKey).append('\'');
        sb.append(StringDecoder.decode("")).append(bidType);
        sb.append('}');
        return sb.toString();
    }

}
