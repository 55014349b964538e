package com.xm.ark.content.base.scene.xiaoman;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

/**
 * 小满场景页
 */
public interface XiaomanFragment extends IPluginWithViewState {

    void setExtraFunction(XiaomanExtra extra);

    /**
     * @return 是否已处理返回键
     */
    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();

    /**
     * 模块未接入时的页面：空白页，并显示错误状态
     */
    class SimpleXiaomanFragment implements XiaomanFragment {

        private Fragment fragment;

        @Override
        public void setLoading(IPluginViewState state) {
            if (state != null) {
                state.changeError(View.VISIBLE);
            }
        }

        @Override
        public void setExtraFunction(XiaomanExtra extra) {
        }

        @Override
        public boolean backPressed() {
            return false;
        }

        @Override
        public void destroy() {
            fragment = null;
        }

        @Override
        public Fragment getNativeFragment() {
            if (fragment == null) {
                fragment = new Fragment();
            }
            return fragment;
        }
    }
}
