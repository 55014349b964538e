/*
 * Native ad load callback from the Ks SDK, bound to one KsNativeAdSource. On success it writes the
 * loaded ad and its data wrapper back into that source's fields. On failure it moves the source on
 * to the next candidate and records a failure statistic.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.ad.data.result.KsNativeAdData;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

/**
 * description ：快手加载监听
 */
class KsNativeAdLoadListener implements KsLoadManager.NativeAdListener {

    final KsNativeAdSource owner;

    KsNativeAdLoadListener(KsNativeAdSource owner) {
        this.owner = owner;
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(int code, String msg) {
        String logTag = owner.AD_LOG_TAG;
        StringDecoder.decode("");
        owner.loadNext();
        // The failure stat text combines the numeric error code with the SDK message.
        owner.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), msg));
    }

    /**
     * 请求成功
     */
    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        // A null list, an empty list or a null first element all count as failure; only the first
        // ad of the list is ever used.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            owner.loadNext();
            owner.loadFailStat(StringDecoder.decode(""));
            return;
        }
        owner.nativeAd = list.get(0);
        // nativeAd must be assigned before this wrapper is built from it; the wrapper also
        // receives the same listener that is notified next.
        owner.nativeAdData = new KsNativeAdData(owner.nativeAd, owner.adListener);
        if (owner.adListener != null) {
            owner.adListener.onAdLoaded();
        }
    }
}
