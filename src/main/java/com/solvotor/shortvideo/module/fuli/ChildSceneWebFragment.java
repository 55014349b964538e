/*
 * Web fragment that, after the base class sets up its data, finds the sign-in web view by id and
 * registers a custom JavaScript interface on it, skipping that step when the view is absent.
 */
package com.solvotor.shortvideo.module.fuli;

import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.kuaishoucore.R;

public class ChildSceneWebFragment extends SceneWebFragment {
    @Override
    protected void initData() {
        super.initData();
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        if (webView != null) {
            webView.addJsInterface(new CustomWebInterface());
        }
    }
}
