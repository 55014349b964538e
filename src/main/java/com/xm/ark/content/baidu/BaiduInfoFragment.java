/*
 * Hosts a Baidu CPU content view inside a fragment, and starts loading once both an InfoParams and
 * the root FrameLayout exist, whichever of the two arrives second. The content config comes from
 * the fragment arguments when present, otherwise from a network request by content id. Both paths
 * end in setupPlugin, which builds a BaiduInfoController, adds its view to the container and
 * routes loading and error state through this fragment to an outer IPluginViewState. Lifecycle
 * callbacks forward pause, resume and destroy to the controller once it exists.
 */
package com.xm.ark.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.content.base.ContentListener;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.BaiduInfoController;
import unnamed.CpuRequestConfig;

public final class BaiduInfoFragment extends Fragment implements IPluginWithViewState, IPluginViewState, IBaiduExpand {
    /**
     * Built on the first setupPlugin call and reused afterwards; it stays null until a config is
     * available, so every forwarding method checks it first.
     */
    private BaiduInfoController plugin;
    private InfoParams params;
    private ContentConfig config;
    /**
     * Read from the arguments on each load; when empty, it is derived from the config's channel id
     * just before the controller is built.
     */
    private String channelId;
    /**
     * Set in onCreateView; a non-null value tells setInfoParams that the view exists and loading
     * may start.
     */
    private ViewGroup container;
    /**
     * Outer state receiver set through setLoading; changeError and changeLoading drop their
     * updates while it is null.
     */
    private IPluginViewState loadingState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An empty FrameLayout is returned at once so the controller's view can be added later,
        // possibly after an asynchronous config request.
        this.container = new FrameLayout(inflater.getContext());
        // Covers params set before the view existed; setInfoParams covers the opposite order.
        if (params != null) {
            loadContent(params);
        }
        return this.container;
    }

    public void setInfoParams(InfoParams params) {
        this.params = params;
        // Loads immediately only if onCreateView has already run; otherwise onCreateView starts
        // the load.
        if (container != null && params != null) {
            loadContent(params);
        }
    }

    private void loadContent(@NonNull final InfoParams params) {
        // Arguments are read again on every load, so an argument channel id overwrites any value
        // derived earlier.
        Bundle data = getArguments();
        ContentConfig argConfig = null;
        if (data != null) {
            argConfig = (ContentConfig) data.getSerializable(StringDecoder.decode(""));
            this.channelId = data.getString(StringDecoder.decode(""));
        }
        // With no config in the arguments, the config is fetched by content id after login.
        // Success continues in setupPlugin, while failure shows the error state and passes the
        // Volley message to the listener, if one is set.
        if (argConfig == null) {
            ContentNetworkController controller = new ContentNetworkController(container.getContext());
            controller.getContentConfig(params.getContentId()).success(new Response.Listener<ContentConfig>() {
                @Override
                public void onResponse(ContentConfig response) {
                    loadWithConfig(BaiduInfoFragment.this, params, response);
                }
            }).fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    changeError(View.VISIBLE);
                    ContentListener listener = params.getListener();
                    if (listener != null) {
                        listener.onLoadedError(error.getMessage());
                    }
                }
            }).requestAfterLogin();
        } else {
            setupPlugin(params, argConfig);
        }
    }

    /**
     * Stores the config for the statistics sent in requestData. The controller is built only once,
     * so later calls keep the first channel id and config, but each call still adds the view
     * returned by createView.
     */
    private void setupPlugin(InfoParams params, ContentConfig config) {
        this.config = config;
        if (plugin == null) {
            // An id from the arguments wins; otherwise the config's channel id is turned into a
            // string, or left null when the config is null.
            if (TextUtils.isEmpty(channelId)) {
                channelId = config == null ? null : String.valueOf(config.getChannelId());
            }
            plugin = new BaiduInfoController(new CpuRequestConfig(params, config, channelId));
        }
        View view = plugin.createView(container.getContext());
        if (plugin == null) {
            changeLoading(View.GONE);
        } else {
            // The controller reports loading through this fragment, which relays it to
            // loadingState.
            plugin.setLoading(this);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Static helper called from the anonymous success listener, so setupPlugin runs on the
     * fragment that started the request.
     */
    private static void loadWithConfig(BaiduInfoFragment fragment, InfoParams params, ContentConfig config) {
        fragment.setupPlugin(params, config);
    }

    @Override
    public void onDestroy() {
        // The controller may never have been built if the config request failed or never finished.
        if (plugin != null) {
            plugin.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each tracked lifecycle hook calls super first, then the controller, then the analytics
     * helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (plugin != null) {
            plugin.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (plugin != null) {
            plugin.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void requestData() {
        // Does nothing before the controller exists; once it does, it loads data and sends a
        // request statistic tagged with the stored config.
        if (plugin != null) {
            plugin.loadData();
            ContentStatistics.newRequest(StringDecoder.decode("")).config(config).request23();
        }
    }

    @Override
    public void setLoading(IPluginViewState loading) {
        // Updates flow from the controller to this fragment and on to the stored receiver. If the
        // controller exists it is registered again here; otherwise setupPlugin registers it later.
        loadingState = loading;
        if (plugin != null) {
            plugin.setLoading(this);
        }
    }

    @Override
    public void changeError(int errorState) {
        if (loadingState != null) {
            loadingState.changeError(errorState);
        }
    }

    @Override
    public void changeLoading(int loadingState) {
        if (this.loadingState != null) {
            this.loadingState.changeLoading(loadingState);
        }
    }

    @Override
    public CpuAdView getContentView() {
        // Returns null until setupPlugin has built the controller.
        return plugin == null ? null : plugin.getAdView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
