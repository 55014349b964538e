/*
 * Answers statistics queries by reading the BucketConfig singleton on every call, with nothing
 * cached. It is registered under a route path for lookup, and init does nothing, so the getters
 * work whether or not it ran.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.BucketConfig;

@Route(path = "/toolstatistics/statistics")
public class StatisticsServiceImpl implements StatisticsProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getAppKey() {
        return BucketConfig.getInstance().getAppKey();
    }

    @Override
    public String getDeviceId() {
        return BucketConfig.getInstance().getDeviceId();
    }

    @Override
    public String getChannelId() {
        return BucketConfig.getInstance().getChannelId();
    }

    @Override
    public String getUserSession() {
        // The session info parses to a pair whose first element is cast to Boolean and unboxed, so
        // a null there throws.
        boolean valid = (Boolean) SessionParser.parse(BucketConfig.getInstance().getSessionInfo()).getFirst();
        BucketConfig.getInstance().getSessionInfo();
        String second = (String) SessionParser.parse(BucketConfig.getInstance().getSessionInfo()).getSecond();
        // When valid, the pair's second element is returned. Otherwise the raw session info gets a
        // trailing dash, so a raw value abc becomes abc-.
        if (valid) {
            return (String) SessionParser.parse(BucketConfig.getInstance().getSessionInfo()).getSecond();
        }
        BucketConfig.getInstance().getSessionInfo();
        BucketConfig.getInstance().getSessionInfo();
        return BucketConfig.getInstance().getSessionInfo() + "-";
    }

    @Override
    public String getAppVersion() {
        return BucketConfig.getInstance().getAppVersion();
    }

    @Override
    public String getSdkVersion() {
        return BucketConfig.getInstance().getSdkVersion();
    }

    @Override
    public String getBuildId() {
        return BucketConfig.getInstance().getBuildId();
    }
}
