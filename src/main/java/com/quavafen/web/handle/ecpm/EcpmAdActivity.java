package com.quavafen.web.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;

/**
 * 网页发起的激励视频页：播放广告，关闭后取服务器时间为 ecpm 签名，经 AdCoreConfig 回传网页
 */
public class EcpmAdActivity extends Activity {

    /** 广告各阶段通知打开本页的一方 */
    public interface AdCallback {
        void onAdLoad(String adPosition, double ecpm);

        void onAdClick(String adPosition);

        void onVideoComplete(String adPosition);

        void onAdClose(String adPosition);
    }

    static boolean configLoaded;
    static boolean configEnabled;
    static String lastSignE;
    private static AdCallback pendingCallback;

    AdWorker adWorker;
    AdCallback adCallback;
    String adPosition;
    String playCountKey = StringDecoder.decode("");
    int playCountEventId;
    boolean adClosed;
    final EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    final EncryptBean encryptBean = new EncryptBean();

    public static void start(Context context, String adPosition, AdCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, EcpmAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), adPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adCallback = pendingCallback;
        pendingCallback = null;
        adPosition = getIntent().getStringExtra(StringDecoder.decode(""));
        playCountEventId = getIntent().getIntExtra(StringDecoder.decode(""), 0);

        adWorker = new AdWorker(this, new SceneAdRequest(adPosition), null, new EcpmAdListener(this));
        adWorker.load();

        if (!configLoaded) {
            NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(new EcpmConfigResponse(this));
        }
    }

    /**
     * 配置允许签名；广告已关闭时补签
     */
    void onConfigReady() {
        if (adClosed) {
            onClosedWithConfig(this);
        }
    }

    /**
     * 广告关闭：取服务器时间签名 ecpm 后回传，关闭本页
     */
    static void onClosedWithConfig(EcpmAdActivity activity) {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(new EcpmSignResponse(activity));
        activity.finish();
    }

    /**
     * 广告关闭而配置不允许（或未取到）：不签名，关闭本页
     */
    static void onClosedWithoutConfig(EcpmAdActivity activity) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroyAsync();
        }
    }
}
