// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), a vendor SDK that Maven Central does not serve.
// The ad objects below are only ever handed out by a successful load, which never happens here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    Map<String, Object> getMediaExtraInfo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setActivityForDownloadApp(Activity activity);

    void destroy();
}
