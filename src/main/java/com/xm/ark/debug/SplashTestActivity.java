/*
 * A test screen that requests one ad by an id passed in the intent, places it in a container and
 * shows the worker's log text. onCreate builds the AdWorker with a listener: a loaded ad is shown
 * at once, a failure shows the log, and closing the ad finishes the activity. onDestroy releases
 * the worker.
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

public class SplashTestActivity extends AppCompatActivity {

  public static final int NO_FLAGS = 0;
  // 调试用的开屏广告序号
  public static int debugIndex;
  private TextView messageView;
  private AdWorker adWorker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scenead_activity_splash_test);
    messageView = findViewById(R.id.debug_message);
    TextView testAdNum = findViewById(R.id.test_ad_num);
    // The same extra serves as the displayed label and as the SceneAdRequest id; if the extra is
    // missing, the concatenation shows the text null.
    String adNum = getIntent().getStringExtra(StringDecoder.decode(""));
    testAdNum.setText(StringDecoder.decode("") + adNum);

    FrameLayout container = findViewById(R.id.fl_ad_container);

    AdWorkerParams params = new AdWorkerParams();
    params.setBannerContainer(container);

    SceneAdRequest request = new SceneAdRequest(adNum);
    adWorker = new AdWorker(this, request, params, new AdEventListener() {
      @Override
      public void onAdClosed() {
        super.onAdClosed();
        SplashTestActivity.this.finish();
      }

      @Override
      public void onAdFailed(String message) {
        super.onAdFailed(message);
        // The null check covers callbacks that arrive after onDestroy has cleared the field.
        if (adWorker != null) {
          messageView.setText(adWorker.getLogText());
        }
      }

      @Override
      public void onAdLoaded() {
        if (adWorker != null) {
          adWorker.showAdAsync(SplashTestActivity.this);
          messageView.setText(adWorker.getLogText());
        }
      }
    });

    // The request starts only after the listener and container are set, and its results arrive
    // through the callbacks above.
    adWorker.requestNormalWithCallback();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (adWorker != null) {
      // The field is set to null after destroyAsync so that later callbacks skip the worker
      // instead of using a destroyed one.
      adWorker.destroyAsync();
      adWorker = null;
    }
  }
}
