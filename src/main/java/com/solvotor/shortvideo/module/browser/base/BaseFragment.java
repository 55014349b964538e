package com.solvotor.shortvideo.module.browser.base;

import androidx.fragment.app.Fragment;

/**
 * 浏览器页面的基础 Fragment
 */
public abstract class BaseFragment extends Fragment {
}
