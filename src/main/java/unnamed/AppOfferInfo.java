/*
 * Holds one app offer's title, page URL, request id and offer type; setters fill it in and toJson
 * produces the outgoing form. Only the request id and the offer type go into the JSON. The title
 * and the page URL are reachable only through their getters.
 */
package unnamed;

import com.xm.ark.adcore.web.appOffer.constant.AppOfferType;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOfferInfo {
    private String title;
    private String pageUrl;
    private String requestId;
    /**
     * Defaults to a decoded constant until setOfferType replaces it.
     */
    private String offerType = StringDecoder.decode("");

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.requestId);
            json.put(StringDecoder.decode(""), this.offerType);
        } catch (JSONException e) {
            StringDecoder.decode("");
        }
        return json;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setOfferType(@AppOfferType String offerType) {
        this.offerType = offerType;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public String getRequestId() {
        return this.requestId;
    }
}
