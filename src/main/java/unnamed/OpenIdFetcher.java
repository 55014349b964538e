/*
 * Fetches an open ID from the imported Main SDK under a timeout. fetch arms a 3000 ms timeout on
 * the main looper and initializes and configures the SDK, then after a delay of 200 asks for the
 * ID on a global worker thread. Whichever of the timeout and the listener runs first decides the
 * outcome: the timeout reports error 500 and clears callback, and the listener cancels the
 * timeout. The callback must be a RequestCallback, since every path casts it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * openid获取实现类
 */
public class OpenIdFetcher {
    private OpenIdCallback callback;
    private Handler handler;
    private Runnable timeoutTask;

    public OpenIdFetcher(OpenIdCallback callback) {
        this.callback = callback;
    }

    public void fetch(Context context, String appId) {
        handler = new Handler(Looper.getMainLooper());
        // Clearing callback makes a later listener result skip both delivery and error reporting.
        timeoutTask = () -> {
            if (callback != null) {
                ((RequestCallback) callback).onError(500);
                StringDecoder.decode("");
                callback = null;
            }
        };
        handler.postDelayed(timeoutTask, 3000);
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        ThreadUtils.runInGlobalWorkThreadDelay(new Runnable() {
            @Override
            public void run() {

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(final String s) {

                        // Result arrived: cancel the timeout
                        if (handler != null) {
                            handler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                            handler = null;
                        }

                        // A result counts only if it is non-empty and unequal to three decoded
                        // constants; anything else reports error -1.
                        if (!TextUtils.isEmpty(s) && !StringDecoder.decode("").equals(s)
                                && !StringDecoder.decode("").equals(s)
                                && !StringDecoder.decode("").equals(s)) {
                            StringDecoder.decode("");
                            if (callback != null) {
                                RequestCallback anms = (RequestCallback) callback;
                                // With useStoredId set, the ID is stored globally, on the owner
                                // and in its preferences. Otherwise it is reported with code 200
                                // under anms.stage and passed with anms.pending to onOpenIdReady.
                                if (anms.useStoredId) {
                                    AdCoreConfig.setOpenId(s);
                                    anms.owner.openId = s;
                                    anms.owner.preferences.putString(StringDecoder.decode(""), s);
                                } else {
                                    anms.owner.reportResult(anms.stage, 200, s);
                                    anms.owner.onOpenIdReady(s, anms.pending);
                                }
                            }
                        } else {
                            StringDecoder.decode("");
                            if (callback != null) {
                                ((RequestCallback) callback).onError(-1);
                            }
                        }
                    }
                });
            }
        }, 200);
    }

    /**
     * Empty marker type; fetch casts it to RequestCallback.
     */
    public interface OpenIdCallback {
    }
}
