package com.quavafen.web.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;

/**
 * 网页发起的开屏广告页：展示开屏广告，结束后签名 ecpm 并存给 SDK 页面读取
 */
public class EcpmSplashAdActivity extends Activity {

    static String lastSignE;

    AdWorker adWorker;

    public static void start(Context context, String adPosition) {
        Intent intent = new Intent(context, EcpmSplashAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), adPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(StringDecoder.decode(""))), params,
                new EcpmSplashAdListener(this, new EcpmCallbackBean(), new EncryptBean()));
        adWorker.load();
    }

    /**
     * 开屏结束：取服务器时间签名 ecpm，关闭本页
     */
    static void onAdEnd(EcpmSplashAdActivity activity, EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
                .execute(new EcpmSplashAdCallback(activity, callbackBean, encryptBean));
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
