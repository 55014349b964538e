/*
 * Implements the info-content loader for the Baidu type. It keeps one cached content loader per
 * channel id, created on first request and reused afterwards, and records a request statistic on
 * each data load and each fragment creation. The fragment path instead packs the config and
 * channel into arguments for a new fragment. onDestroy drops the cache and the context, so any
 * later loadData rebuilds the map and passes a null context to new loaders.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.xm.ark.content.baidu.BaiduInfoFragment;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentType;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.util.Hashtable;
import java.util.Map;

public final class BaiduInfoLoader implements InfoLoader {

    private Context context;
    private final ContentConfig config;
    private final InfoParams params;

    /**
     * Keyed by channel id; created lazily on the first valid loadData and set back to null by
     * onDestroy.
     */
    private Map<String, BaiduContentLoader> loaders;

    public BaiduInfoLoader(Context context, InfoParams params, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.params = params;
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    @Override
    public void loadData(String channelId, InfoNativeListener infoNativeListener) {
        // An empty or null channel returns early with only a log entry, so the listener is never
        // called and no statistic is recorded.
        if (TextUtils.isEmpty(channelId)) {
            ContentLog.e("info_baidu", "传入的百度频道异常");
            return;
        }
        BaiduContentLoader baiduContentLoader = null;
        // On the first call the map is just created and the lookup is skipped, since it is known
        // to be empty.
        if (loaders == null) {
            loaders = new Hashtable<>();
        } else {
            baiduContentLoader = loaders.get(channelId);
        }

        // The listener and request config are fixed when a channel's loader is first built; later
        // calls for the same channel reuse that loader and ignore the listener passed in.
        if (baiduContentLoader == null) {
            CpuRequestConfig cpuRequestConfig = new CpuRequestConfig(params, config, channelId);
            baiduContentLoader = new BaiduContentLoader(context, cpuRequestConfig, infoNativeListener);
            loaders.put(channelId, baiduContentLoader);
        }

        baiduContentLoader.loadContent();
        // Counted on every call, including repeat loads on a cached loader.
        ContentStatistics.newRequest("Hummer_info_request").config(config).request23();
    }

    @Override
    public Fragment loadFragment(String channelId) {
        BaiduInfoFragment baiduInfoFragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its config and channel from these argument keys, so the key strings
        // must match what the fragment expects.
        bundle.putSerializable("intent_extra_data", config);
        bundle.putString("intent_extra_channel", channelId);
        baiduInfoFragment.setArguments(bundle);
        baiduInfoFragment.setInfoParams(params);

        ContentStatistics.newRequest("Hummer_info_request").config(config).request23();

        // Only when the params enable it does this ask the SDK activity to be shown over the lock
        // screen; otherwise the setting is left unchanged.
        if (params.isLsShowEnable()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        return baiduInfoFragment;
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated onDestroy calls harmless.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
    }
}
