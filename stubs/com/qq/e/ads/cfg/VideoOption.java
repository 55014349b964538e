// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
package com.qq.e.ads.cfg;

public class VideoOption {
    private int autoPlayPolicy;
    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
