/*
 * Wraps a privacy-policy listener. When privacy is revoked it logs a decoded message through
 * Logger2 and then forwards the call; with a null wrapped listener, only the log happens.
 */
package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 包一层隐私政策回调：撤回隐私授权时记录并转给原回调
 */
public final class PrivacyListenerWrapper implements SceneAdParams.PrivacyPolicyListener {
    private final SceneAdParams.PrivacyPolicyListener listener;

    public PrivacyListenerWrapper(SceneAdParams.PrivacyPolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrivacyRevoked() {
        Logger2.log(com.solvotor.shortvideo.StringDecoder.decode(""), com.solvotor.shortvideo.StringDecoder.decode(""));
        if (listener != null) {
            listener.onPrivacyRevoked();
        }
    }
}
