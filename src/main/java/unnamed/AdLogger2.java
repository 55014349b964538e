package unnamed;

import java.util.List;

/**
 * 广告请求规则的配置：请求频控与填充跳过
 */
public class AdLogger2 {

    private static final AdLogger2 INSTANCE = new AdLogger2();

    private final AdRequestFrequencyGuard frequencyGuard = new AdRequestFrequencyGuard();

    private final AdInterceptor interceptor = new AdInterceptor();

    public static AdLogger2 getInstance() {
        return INSTANCE;
    }

    /**
     * 服务端下发的频控配置：freqTime 秒内最多请求 freqAdIdCeil 次；
     * fillAudience 中的广告按 fillSkipRate 的概率跳过
     */
    public void updateUploadConfig(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        frequencyGuard.setLimits(freqTime, freqAdIdCeil);
        interceptor.configure(fillSkipRate, fillAudience);
    }
}
