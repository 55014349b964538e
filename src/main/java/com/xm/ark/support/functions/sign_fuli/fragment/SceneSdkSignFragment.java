/*
 * Hosts a web page in a fragment and ties the web view's lifecycle to the fragment's. initView
 * finds the view. initData then wires the web interface and ad path and loads a URL built from a
 * decoded prefix plus the URL-encoded start source, so setAdPath and setStartFrom take effect only
 * if called before initData. Pause and resume follow both the fragment lifecycle and the
 * user-visible hint, and back presses go to the web view first.
 */
package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;
import com.solvotor.shortvideo.StringDecoder;

import java.net.URLEncoder;

/**
 * 签到福利Tab,用于展示嵌套的h5页
 */
public class SceneSdkSignFragment extends BaseFragment {
    public static final String KEY_START_FROM;

    static {
        StringDecoder.decode("");
        KEY_START_FROM = StringDecoder.decode("");
    }

    private SceneSdkWebView webView;
    private String startFrom = StringDecoder.decode("");

    private SceneAdPath adPath;

    public SceneSdkSignFragment() {
        new Rect();
    }

    public static SceneSdkSignFragment newInstance() {
        SceneSdkSignFragment taskFragment = new SceneSdkSignFragment();
        return taskFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebInterface();
            webView.setAdPath(adPath);
            // The start source is URL-encoded before it is appended so reserved characters stay
            // inside the query value; if encoding fails, an empty string is appended instead.
            webView.loadUrl(NetSeverUtils.getWebUrl(StringDecoder.decode("") + encode(startFrom)), true);
        }
    }

    /**
     * URL编码处理，失败时返回空串
     */
    private String encode(String url) {
        String encodeUrl = "";
        try {
            // Any exception, such as an unsupported charset name or a null url, is swallowed and
            // leaves the empty string as the result.
            encodeUrl = URLEncoder.encode(url, StringDecoder.decode(""));
        } catch (Exception e) {

        }
        return encodeUrl;
    }

    /**
     * 设置广告位路径
     *
     * @param adPath 广告位路径
     */
    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // While the web view exists, its answer decides whether the press was consumed; the
            // base handling runs only after onDestroy has cleared it.
            return webView.onBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Cleared so later lifecycle and visibility callbacks skip the destroyed view.
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only while the fragment is visible to the user, so a hidden page in a pager
        // stays paused.
        if (getUserVisibleHint() && webView != null) {
            webView.onResume();
        }
    }

    public void setIsHideStatusBar(boolean isHideStatusBar) {

    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsInitData keeps visibility changes from touching the web view before initData has run;
        // after that they pause or resume it directly.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }
}
