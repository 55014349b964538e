// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
package com.kwad.sdk.api;

public interface KsNativeAd {
    int getECPM();

    String getAdDescription();

    String getAppName();

    String getAppIconUrl();

    String getActionDescription();
}
