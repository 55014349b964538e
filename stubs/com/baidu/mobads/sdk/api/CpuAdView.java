// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), a vendor SDK that Maven Central does not serve.
// The content-feed view; it shows no content here.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class CpuAdView extends RelativeLayout {
    public CpuAdView(Context context) {
        super(context);
    }

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
    }

    public void requestData() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
