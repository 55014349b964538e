/*
 * Receives splash-ad load results for a KsSplashAdLoader and writes them back into that loader.
 * Errors and null ads call loadNext and loadFailStat. A non-null ad is stored in
 * loader.splashScreenAd, then onAdLoaded is reported. onRequestResult is ignored.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.solvotor.shortvideo.StringDecoder;

 class SplashAdListener implements KsLoadManager.SplashScreenAdListener{
    final KsSplashAdLoader loader;

    SplashAdListener(KsSplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        String logTag = loader.AD_LOG_TAG;
        StringDecoder.decode("");
        StringDecoder.decode("");
        loader.loadNext();
        // The failure text is built from the error code followed by msg.
        loader.loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), msg));
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
        String logTag = loader.AD_LOG_TAG;
        String logMessage = StringDecoder.decode("") + ksSplashScreenAd;
        // A null ad in the success callback is treated like a failure, so the loader moves on
        // instead of keeping an empty ad.
        if (ksSplashScreenAd == null) {
            loader.loadNext();
            loader.loadFailStat( StringDecoder.decode(""));
            return;
        }
        // The ad is stored before onAdLoaded fires, so a listener can show it directly from that
        // callback.
        loader.splashScreenAd = ksSplashScreenAd;
        if (loader.adListener != null) {
            loader.adListener.onAdLoaded();
        }
    }

    @Override
    public void onRequestResult(int i) {

    }



}
