/*
 * Owns one CpuAdView built from a CpuRequestConfig and forwards load and lifecycle calls to it.
 * createView must come first; until then, and after destroy, loadData, resume and pause do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.xm.ark.content.base.IPluginViewState;

/**
 * 百度资讯页: 按频道配置创建百度内容视图, 并转发生命周期
 */
public final class BaiduInfoController {

    private final CpuRequestConfig config;
    private CpuAdView adView;
    private IPluginViewState loading;

    public BaiduInfoController(CpuRequestConfig config) {
        this.config = config;
    }

    public View createView(Context context) {
        // The view is built once, and later calls return the same view and ignore their context.
        // After destroy, the next call builds a new view.
        if (adView == null) {
            adView = new CpuAdView(context, config.getSourceId(), config.getChannelId(), config.buildWebRequestParam());
        }
        return adView;
    }

    public CpuAdView getAdView() {
        return adView;
    }

    public void setLoading(IPluginViewState loading) {
        this.loading = loading;
        if (loading != null) {
            // 内容视图自行加载, 不再显示加载中
            loading.changeLoading(View.GONE);
        }
    }

    public void loadData() {
        if (adView != null) {
            adView.requestData();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.onResume();
        }
    }

    public void pause() {
        if (adView != null) {
            adView.onPause();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.onDestroy();
            adView = null;
        }
        loading = null;
    }
}
