// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
// Only the members that the app calls. No ad network is reached: every load answers "no ad" through its listener.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
