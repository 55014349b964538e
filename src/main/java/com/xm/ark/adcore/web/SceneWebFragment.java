/*
 * Shows a SceneSdkWebView that loads a set URL with the ad entrance and source written into its
 * query string. initView finds the view, then initData prepares the script interface, hands over
 * the ad path and loads the URL with headers. Lifecycle and visibility changes are forwarded as
 * the view's onResume and onPause, so the page is only told it is resumed while visible, and
 * onDestroy releases the view.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.StatisticsPage;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

public class SceneWebFragment extends BaseFragment implements StatisticsPage {

    private String url;
    private SceneSdkWebView webView;
    private SceneAdPath adPath;

    /**
     * For each of two keys, a non-empty value already in the URL is rewritten in place through
     * replaceAll, using a pattern built around the key. Missing or empty keys are collected and
     * appended as new query parameters. A null adPath is replaced by an empty SceneAdPath, so the
     * keys are always written.
     */
    private String appendAdParams(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), adPath.getActivityEntrance());
        map.put(StringDecoder.decode(""), adPath.getActivitySource());

        Uri uri = Uri.parse(url);
        Map<String, String> tempMap = new HashMap<>();
        for (Map.Entry<String, String> header : map.entrySet()) {
            String headKey = header.getKey();
            String paramValue = uri.getQueryParameter(headKey);

            if (TextUtils.isEmpty(paramValue)) {
                tempMap.put(headKey, header.getValue());
            } else {
                String headerValue = header.getValue();
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(headKey)) {
                    String regex = StringDecoder.decode("") + headKey + StringDecoder.decode("");
                    String newStr = StringHelper.newBuilderFrom(headKey).append(StringDecoder.decode("")).append(headerValue).toString();
                    url = url.replaceAll(regex, newStr);
                }
            }
        }

        // The URL is rebuilt only when at least one key was missing; for a URL with no query
        // string, both keys are appended.
        if (tempMap.size() > 0) {
            Uri.Builder builder = Uri.parse(url)
                    .buildUpon();
            for (Map.Entry<String, String> p : tempMap.entrySet()) {
                builder.appendQueryParameter(p.getKey(), p.getValue());
            }
            return builder.toString();
        }

        return url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            // Must precede loadUrl, because the view's loadPage skips loading while its script
            // interface is missing.
            webView.initWebInterface();
            SceneAdPath tmpAdPath = null;
            if (adPath != null) {
                tmpAdPath = adPath;
            }
            webView.setAdPath(tmpAdPath);
            webView.loadUrl(appendAdParams(url, tmpAdPath), true);
        }
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            return webView.onBackPressed();
        }

        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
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
        // Skips the resume notification while the fragment is not visible to the user.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }


    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Forwards visibility only after mIsInitData is set, so changes before the first load are
        // ignored.
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }

        }
    }
}
