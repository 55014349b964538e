/*
 * Forwards KsSplashScreenAd interaction callbacks to the owning SplashAd2's listener. A click goes
 * to onAdClicked, a show start to onAdShowed, and both a show end and a skip to onAdClosed. Show
 * errors and download tip dialog events are not forwarded.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import com.kwad.sdk.api.KsSplashScreenAd;

class KsSplashAdListenerAdapter implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    final SplashAd2 owner;

    KsSplashAdListenerAdapter(SplashAd2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        String tag = owner.AD_LOG_TAG;
        decode("");
        // The owner's listener is read at each callback and may be null, so every forward is
        // guarded.
        if (owner.adListener != null) {
            owner.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdShowError(int i, String s) {
        String tag = owner.AD_LOG_TAG;
        decode("");
        decode("");
    }

    @Override
    public void onAdShowStart() {
        String tag = owner.AD_LOG_TAG;
        decode("");
        if (owner.adListener != null) {
            owner.adListener.onAdShowed();
        }
    }

    @Override
    public void onAdShowEnd() {
        String tag = owner.AD_LOG_TAG;
        decode("");
        if (owner.adListener != null) {
            owner.adListener.onAdClosed();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onSkippedAd() {
        String tag = owner.AD_LOG_TAG;
        // A skip is reported as a close, so the listener sees onAdClosed for both a skip and a
        // normal end.
        decode("");
        if (owner.adListener != null) {
            owner.adListener.onAdClosed();
        }
    }

}
