/*
 * fastjson-mapped holder for a token string and a list of strings, read from the JSON keys token
 * and adsLots.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TokenAdsConfig {
    @JSONField(name ="token")
    public String token;
    @JSONField(name ="adsLots")
    public List<String> adsLots;
}
