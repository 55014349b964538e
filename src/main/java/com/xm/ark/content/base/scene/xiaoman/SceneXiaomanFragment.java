/*
 * Shows a scene's content by obtaining a SceneConfig, either fetched over the network with a scene
 * id or passed directly in the arguments, then asking IXiaomanSceneModule for the content fragment
 * and embedding it as a child. It also implements XiaomanFragment itself, so the host can treat it
 * like the content fragment: loading state, extra callbacks, back presses and destroy are
 * forwarded to contentFragment once it exists and are stored until then. Loading and error display
 * go to a host-supplied IPluginViewState if one was set, otherwise to this fragment's own views. A
 * config that arrives while the fragment is detached is kept in pendingConfig and loaded in
 * onAttach.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.content.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.solvotor.shortvideo.StringDecoder;

import java.io.Serializable;

public final class SceneXiaomanFragment extends BaseFragment implements Response.Listener<SceneConfig>,
        Response.ErrorListener, IPluginViewState, XiaomanFragment, XiaomanExtra {
    /**
     * When set, this target receives all loading and error changes and is given to the content
     * fragment; when null, this fragment passes itself instead.
     */
    private IPluginViewState viewState;
    private XiaomanFragment contentFragment;
    private SceneNetworkController networkController;

    private String sceneId;
    // Config received before the fragment was attached; applied in onAttach
    private SceneConfig pendingConfig;

    private View loadingView;
    private CommonErrorView errorView;

    /**
     * Stored so a content fragment created after setExtraFunction still receives the callbacks.
     */
    private XiaomanExtra extraFunction;

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cleared after loading so a later re-attach does not add the same scene again.
        if (pendingConfig != null) {
            loadScene(pendingConfig);
            pendingConfig = null;
        }
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // Retry runs refresh(), which needs sceneId; when the fragment was opened with a config
        // only, retrying just shows the error again.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // The scene-id branch starts a network request; the config branch goes through onResponse,
        // which may defer loading until attach. A serializable that is not a SceneConfig is
        // ignored, leaving the layout as it was.
        if (arguments.containsKey(StringDecoder.decode(""))) {
            this.sceneId = arguments.getString(StringDecoder.decode(""));
            refresh();
        } else if (arguments.containsKey(StringDecoder.decode(""))) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            if (serializable instanceof SceneConfig) {
                SceneConfig config = (SceneConfig) serializable;
                onResponse(config);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The content fragment is torn down before this fragment's own destruction.
        this.destroy();

        super.onDestroy();
    }

    private void refresh() {
        // Without an id no request can be made, so the error view is shown at once.
        if (TextUtils.isEmpty(sceneId)) {
            ContentLog.notSupport(StringDecoder.decode(""));
            changeError(View.VISIBLE);
            return;
        }
        changeLoading(View.VISIBLE);

        // Created once and reused on each retry.
        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        // This fragment receives both the success callback (onResponse) and the failure callback
        // (onErrorResponse).
        networkController.getXiaomanConfig(sceneId).success(this).fail(this).requestAfterLogin();
    }

    @Override
    public void onResponse(SceneConfig config) {
        // No host means the fragment is not attached, and requireActivity in loadScene would
        // throw.
        if (getHost() == null) {
            pendingConfig = config;
            return;
        }
        pendingConfig = null;
        loadScene(config);
    }

    private void loadScene(SceneConfig config) {
        IXiaomanSceneModule module = Module.get(IXiaomanSceneModule.class);
        // Each load creates a new content fragment; the replace below swaps it into the container
        // in place of any earlier one.
        contentFragment = module.loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        if (extraFunction != null) {
            contentFragment.setExtraFunction(extraFunction);
        }
        // Uses the host's state target when there is one, otherwise this fragment, so the
        // content's loading and error changes land on this fragment's views.
        contentFragment.setLoading(viewState == null ? this : viewState);

        getChildFragmentManager().beginTransaction().replace(R.id.content_sdk_scene_xiaoman_layout_content, contentFragment.getNativeFragment()).commitAllowingStateLoss();

        // A statistics request carrying the config is sent every time a scene is loaded.
        ContentStatistics.newRequest(StringDecoder.decode("")).config(config).request();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error shows a fixed message; otherwise the error's own message is shown.
        ToastUtils.showShort(error == null ? StringDecoder.decode("") : error.getMessage());
        changeError(View.VISIBLE);
    }

    @Override
    public void setLoading(IPluginViewState state) {
        viewState = state;
        if (contentFragment != null) {
            contentFragment.setLoading(state);
        }
    }

    @Override
    public void setExtraFunction(XiaomanExtra extra) {
        extraFunction = extra;
        if (contentFragment != null) {
            contentFragment.setExtraFunction(extra);
        }
    }

    /**
     * Returns false when no content is loaded, letting the host handle the press.
     */
    @Override
    public boolean backPressed() {
        return contentFragment != null && contentFragment.backPressed();
    }

    @Override
    public void destroy() {
        // Nulling the field makes repeated destroy calls no-ops and stops later forwarding to a
        // destroyed fragment.
        if (contentFragment != null) {
            contentFragment.destroy();
            contentFragment = null;
        }
    }

    @Override
    public void changeError(int i) {
        if (viewState != null) {
            viewState.changeError(i);
        } else {
            // With its own views, showing or hiding the error always hides the loading view.
            if (i == View.VISIBLE) {
                ViewUtils.show(errorView);
            } else {
                ViewUtils.hide(errorView);
            }
            ViewUtils.hide(loadingView);
        }
    }

    @Override
    public void changeLoading(int i) {
        if (viewState != null) {
            viewState.changeLoading(i);
        } else {
            // Mirrors changeError: the error view is always hidden while loading changes.
            if (i == View.VISIBLE) {
                ViewUtils.show(loadingView);
            } else {
                ViewUtils.hide(loadingView);
            }
            ViewUtils.hide(errorView);
        }
    }

    @Override
    public void onFinishActivity() {
        // Forwarded to the host only; without a registered extra, the request is dropped.
        if (extraFunction != null) {
            extraFunction.onFinishActivity();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (extraFunction != null) {
            extraFunction.onReceivedTitle(title);
        }
    }

    @Override
    public Fragment getNativeFragment() {
        // The fragment itself is what gets added to the host's container.
        return this;
    }
}
