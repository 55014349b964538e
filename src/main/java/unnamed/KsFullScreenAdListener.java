/*
 * Receives full-screen video load results from KsLoadManager and writes them into the owning
 * KsFullScreenVideoAdWorker. The first non-null ad becomes its fullScreenAd and adListener is told
 * the ad loaded. Errors and empty lists call loadNext and then loadFailStat.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

class KsFullScreenAdListener implements KsLoadManager.FullScreenVideoAdListener {
    final KsFullScreenVideoAdWorker parentAd;

    KsFullScreenAdListener(KsFullScreenVideoAdWorker ksFullScreenVideoAdWorker) {
        parentAd = ksFullScreenVideoAdWorker;
    }

    @Override
    public void onError(int i, String str) {
        String str2 = parentAd.AD_LOG_TAG;
        StringDecoder.decode("");
        StringDecoder.decode("");
        parentAd.loadNext();
        // The failure text starts with a decoded prefix, followed by the error code and then the
        // message.
        parentAd.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(i), str));
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        String str = parentAd.AD_LOG_TAG;
        StringDecoder.decode("");
        if (list != null && list.size() > 0 && list.get(0) != null) {
            parentAd.fullScreenAd = list.get(0);
            // Only a positive ECPM is stored, divided by 100: for example, 1500 becomes 15.0. A
            // zero or negative value leaves the price untouched.
            if (parentAd.fullScreenAd.getECPM() > 0) {
                parentAd.setCurADSourceEcpmPrice(parentAd.fullScreenAd.getECPM() / 100.0);
            }
            if (parentAd.adListener != null) {
                parentAd.adListener.onAdLoaded();
            }
        } else {
            // A null list, an empty list or a null first element all count as a failed load.
            parentAd.loadNext();
            parentAd.loadFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
    }

}
