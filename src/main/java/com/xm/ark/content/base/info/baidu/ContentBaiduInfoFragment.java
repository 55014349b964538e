package com.xm.ark.content.base.info.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.Module;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 内容页中的百度资讯：按参数中的内容位配置，嵌入百度模块的资讯页
 */
public final class ContentBaiduInfoFragment extends Fragment implements IPluginWithViewState {

    private IPluginViewState loadingState;

    private InfoLoader loader;

    private Fragment infoFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        ContentConfig config = arguments == null ? null
                : (ContentConfig) arguments.getSerializable(StringDecoder.decode(""));
        IBaiduModule module = Module.get(IBaiduModule.class);
        if (config == null || module == null) {
            changeError(View.VISIBLE);
            return;
        }
        InfoParams params = InfoParams.newBuilder(config.contentPosId).build();
        loader = module.createLoader(requireContext(), params, config);
        infoFragment = loader.loadFragment(String.valueOf(config.getChannelId()));
        if (infoFragment == null) {
            changeError(View.VISIBLE);
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(view.getId(), infoFragment)
                .commitAllowingStateLoss();
        if (infoFragment instanceof IPluginWithViewState) {
            ((IPluginWithViewState) infoFragment).setLoading(loadingState);
        } else {
            changeLoading(View.GONE);
        }
    }

    @Override
    public void setLoading(IPluginViewState state) {
        loadingState = state;
        if (infoFragment instanceof IPluginWithViewState) {
            ((IPluginWithViewState) infoFragment).setLoading(state);
        }
    }

    private void changeError(int error) {
        if (loadingState != null) {
            loadingState.changeError(error);
        }
    }

    private void changeLoading(int loading) {
        if (loadingState != null) {
            loadingState.changeLoading(loading);
        }
    }

    @Override
    public void onDestroy() {
        if (loader != null) {
            loader.onDestroy();
            loader = null;
        }
        super.onDestroy();
    }
}
