// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
// loadAD() answers onError("no ad"); nothing is shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

/**
 * Unlike the SDK, no video is fetched or played: the position id, volume flag and token are
 * ignored, showAD does nothing, and hasShown stays false.
 */
public class RewardVideoAD implements IBidding {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void loadAD() {
        if (listener != null) {
            AdError.postNoAd(() -> listener.onError(AdError.noAd()));
        }
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
