/*
 * Wrapper fragment that hosts a child web fragment only once it is both laid out and visible.
 * initView sets the readiness flag, and then onActivityCreated or setUserVisibleHint calls
 * loadWebFragment. That method builds the child once, gives it the URL from the arguments and adds
 * it to a container. Visibility changes and back presses are passed on to the child once it
 * exists.
 */
package com.solvotor.shortvideo.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.kuaishoucore.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.databinding.FragmentFuliWrapperBinding;
import com.obraren.tool.base.fragment.AbstractFragment;

public class FuLiFragment extends AbstractFragment {
    private SceneWebFragment sceneWebFragment;
    private String webUrl;
    /**
     * Set by initView; loading waits for it so the container exists before the child is added.
     */
    private boolean viewReady = false;

    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater);
    }

    protected FragmentFuliWrapperBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentFuliWrapperBinding.inflate(inflater, null, false);
    }

    @Override
    protected void initView() {
        this.viewReady = true;
    }

    @Override
    protected void initData() {
    }

    protected void loadWebFragment() {
        // The null check keeps repeated visibility changes from adding a second child.
        if (this.sceneWebFragment == null) {
            this.sceneWebFragment = new ChildSceneWebFragment();
            if (getArguments() != null) {
                getArguments().getString(StringDecoder.decode(""), "");
                this.webUrl = getArguments().getString(StringDecoder.decode(""));
            }
            this.sceneWebFragment.setUrl(this.webUrl);
            SceneSdkWebView webView = this.sceneWebFragment.findViewById(R.id.sign_fuli_webview);
            if (webView != null) {
                webView.addJsInterface(new CustomWebInterface());
            }
            getChildFragmentManager().beginTransaction().add(com.obrifen.server.ctsdeceit.R.id.mh, this.sceneWebFragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that was already visible before its activity was created, when
        // setUserVisibleHint ran too early to load.
        if (getUserVisibleHint() && this.viewReady) {
            loadWebFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.viewReady) {
            loadWebFragment();
        }
        if (this.sceneWebFragment != null) {
            this.sceneWebFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false while no child exists, leaving the back press to the host.
        return this.sceneWebFragment != null && this.sceneWebFragment.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
