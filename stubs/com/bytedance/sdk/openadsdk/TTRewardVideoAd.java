// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), a vendor SDK that Maven Central does not serve.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    /**
     * These callbacks default to doing nothing here, whereas the SDK declares them abstract for
     * implementers to define.
     */
    interface RewardAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
        }

        default void onRewardArrived(boolean verify, int type, Bundle extra) {
        }

        default void onSkippedVideo() {
        }
    }
}
