/*
 * Maps an ad response onto plain fields through fastjson's JSONField names: a request id, plus the
 * nested origin response with its list of bids. Every field is a public String or a list.
 * Numeric-looking values such as ecpm therefore stay as text, and the reader must parse them.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {
    @JSONField(
            name = "requestId"
    )
    public String requestId;
    @JSONField(
            name = "ksOriginResponse"
    )
    public KsAdResponse.OriginResponse originResponse;

    /**
     * Nested payload; any field missing from the JSON stays null, including adBids.
     */
    public static class OriginResponse {
        @JSONField(
                name = "llsid"
        )
        public String llsid;
        @JSONField(
                name = "egid"
        )
        public String egid;
        @JSONField(
                name = "extra"
        )
        public String extra;
        @JSONField(
                name = "adBids"
        )
        public List<OriginResponse.AdBid> adBids;
        @JSONField(
                name = "impAdInfo"
        )
        public String impAdInfo;
        @JSONField(
                name = "result"
        )
        public String result;
        @JSONField(
                name = "errorMsg"
        )
        public String errorMsg;
        @JSONField(
                name = "cookie"
        )
        public String cookie;

        /**
         * One entry of adBids, holding ecpm and bidEcpm as separate strings beside the win notice
         * URL and the creative id.
         */
        public static class AdBid {
            @JSONField(
                    name = "ecpm"
            )
            public String ecpm;
            @JSONField(
                    name = "bidEcpm"
            )
            public String bidEcpm;
            @JSONField(
                    name = "winNoticeUrl"
            )
            public String winNoticeUrl;
            @JSONField(
                    name = "creativeId"
            )
            public String creativeId;
        }
    }
}
