/*
 * Callback contract for one ad's load result, load failure, close and click events.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface AdInteractionListener {
    void onAdLoaded(HdAdData data);

    void onFail(String message);

    void onClose();

    void onAdClick();
}
