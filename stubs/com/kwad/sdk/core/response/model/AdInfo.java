// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), a vendor SDK that Maven Central does not serve.
// The SDK's ad description, read by the app through reflection; no ad is ever loaded here.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
