// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), a vendor SDK that Maven Central does not serve.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
