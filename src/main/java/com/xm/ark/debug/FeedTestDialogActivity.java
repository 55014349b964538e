/*
 * Test screen that requests one ad for the position id in its launch Intent and renders it into a
 * FrameLayout. onCreate wires the close button, shows the id, and builds an AdWorker with that
 * container as its banner container. It then calls trackMPrepare, requestNormalWithCallback and
 * trackMGet in that order. When the ad loads it is shown and the worker's log text is copied into
 * debugMessage, and a failure copies the log text too. onDestroy releases the worker and clears
 * the field.
 */
package com.xm.ark.debug;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.StringDecoder;

public class FeedTestDialogActivity extends AppCompatActivity {
    /**
     * Fixed at 0 by the static block below and never changed.
     */
    public static final int debugIndex;
    private TextView debugMessage;
    /**
     * Shared by the listener callbacks and onDestroy; it is null before the constructor call
     * returns and after destroy.
     */
    private AdWorker adWorker;

    static {
        debugIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);

        debugMessage = findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(new FinishClickListener(this));

        TextView testAdNum = findViewById(R.id.test_ad_num);
        // Null when the extra is absent; concatenation then shows the text null in the label, and
        // the null id is passed to SceneAdRequest unchanged.
        String mStringtestAdNum = getIntent().getStringExtra(StringDecoder.decode(""));
        testAdNum.setText(StringDecoder.decode("") + mStringtestAdNum);
        FrameLayout flAdContainer = findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(flAdContainer);
        // The callbacks check adWorker for null because the field is assigned only after this
        // constructor returns and is cleared in onDestroy. A callback that runs outside that
        // window leaves the UI untouched.
        adWorker = new AdWorker(this, new SceneAdRequest(mStringtestAdNum), adWorkerParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    // Shows the ad as soon as it is loaded, attached to this activity, then copies
                    // the worker's log text into debugMessage.
                    adWorker.showAdAsync(FeedTestDialogActivity.this);
                    debugMessage.setText(adWorker.getLogText());
                }
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                if (adWorker != null) {
                    debugMessage.setText(adWorker.getLogText());
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        adWorker.trackMPrepare();
        adWorker.requestNormalWithCallback();
        adWorker.trackMGet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // Releases the worker before the field is cleared, so any later callback finds null
            // and skips its UI update.
            adWorker.destroyAsync();
            adWorker = null;
        }
    }
}
