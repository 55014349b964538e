// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), a vendor SDK that Maven Central does not serve.
// The content request options.
package com.baidu.mobads.sdk.api;

/**
 * This stub reads back only the custom user id, so the other options affect nothing.
 */
public class CPUAdRequest {
    private String customUserId;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;
    private String city;
    private int listScene;

    public String getCustomUserId() {
        return customUserId;
    }

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setCustomUserId(String userId) {
            request.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
