package com.quavafen.web.handle.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.ThreadUtils2;

/**
 * 网页发起的抽奖视频页：加载后至少 1.5 秒再展示广告，关闭后用抽奖密钥签名结果回传
 */
public class LotteryAdActivity extends Activity {

    static String lastSignE;

    LotteryAdHelper adHelper;
    long loadStartTime;
    boolean adShowing;
    boolean adClosed;
    boolean tipEnabled;
    /** 页面不在前台时广告先不展示，回到前台再展示 */
    boolean deferred;
    boolean pendingSetSource;
    final LotteryCallbackBean callbackBean = new LotteryCallbackBean();
    final EncryptBean encryptBean = new EncryptBean();
    /** 15 秒内广告没有展示出来：关闭本页 */
    final Runnable loadTimeout = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    /** 广告已展示：取消加载超时 */
    final Runnable timeoutCallback = new Runnable() {
        @Override
        public void run() {
            ThreadUtils2.cancelMainCallback(loadTimeout);
        }
    };

    public static void start(Context context, String adPosition) {
        Intent intent = new Intent(context, LotteryAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), adPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipEnabled = ProviderRouter.getInstance().getDiProvider().isShowVideoTip();
        adHelper = new LotteryAdHelper(new AdWorker(this,
                new SceneAdRequest(getIntent().getStringExtra(StringDecoder.decode(""))), null, new LotteryAdListener(this)));
        loadStartTime = System.currentTimeMillis();
        adHelper.load();
        ThreadUtils2.runOnMainDelayed(loadTimeout, 15000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        deferred = false;
        if (pendingSetSource) {
            pendingSetSource = false;
            adHelper.attach(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        deferred = true;
    }

    /**
     * 广告关闭：取服务器时间签名结果，关闭本页
     */
    static void navigateNext(LotteryAdActivity activity) {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(new LotteryAdResponse(activity));
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        if (!adShowing) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadUtils2.cancelMainCallback(loadTimeout);
        if (adHelper != null) {
            adHelper.destroy();
        }
    }
}
