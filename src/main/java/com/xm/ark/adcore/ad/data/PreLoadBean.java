/*
 * The fastjson-mapped preload response: a list of position and mix-position id pairs plus a count
 * read into adLoadQueueSize.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import unnamed.StringHelper;

public class PreLoadBean {
    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    /**
     * The JSON key "count" is stored under this field name; fastjson uses the annotation rather
     * than the field name.
     */
    @JSONField(name = "count")
    public int adLoadQueueSize;

    public static class AdConfigBean {
        @JSONField(name = "positionId")
        public String adPosId;

        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        @Override
        public String toString() {
            // Builds a prefix, adPosId in single quotes and a second prefix, then hands vAdPosId
            // with the characters ' and } to StringHelper.appendTwoChars.
            return StringHelper.appendTwoChars(new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(adPosId).append('\'')
                    .append(StringDecoder.decode("")), vAdPosId, '\'', '}');
        }
    }
}
