/*
 * Web tab fragment that, on creation, hands a URL from its arguments to the parent web container
 * through setUrl.
 */
package com.solvotor.shortvideo.module.fuli;

import android.os.Bundle;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 首页网页标签：取标签参数里的地址，交给带 App 桥接的网页容器加载
 */
public class SceneSdkWebFragment extends ChildSceneWebFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, setUrl is never called.
        if (arguments != null) {
            setUrl(arguments.getString(StringDecoder.decode("")));
        }
    }
}
