/*
 * Hosts a pull-to-refresh web page inside a RelativeLayout, with a loading view, an error view, a
 * banner area and a reward float view, and serves page scripts through the IBaseWebViewContainer
 * contract. onFinishInflate wires the child views, web clients, refresh listener and a main-thread
 * timeout task. loadUrl or reload then run loadPage, which resets per-load flags, shows the
 * loading view, arms a 30-second timeout and sends the URL either as a script-driven JSON post or
 * as a plain load with headers. EventBus events reload the page after login and pass messages into
 * the page only while this container's flag is the active one. destroy releases the views, pending
 * handler callbacks and the bus registration.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdEvent;
import unnamed.GenericEvent;
import unnamed.StringEvent;
import unnamed.StringPair;

public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, FileChooserClient.FileChooserListener {

    /**
     * Optional load callback set through setCusWebLoadListener; destroy drops the reference.
     */
    WebViewCallback cusWebLoadListener;
    /**
     * Read once when the view is constructed and passed to setupWebView in onFinishInflate, so
     * later config changes do not affect an existing instance.
     */
    protected boolean enableCache = AdCoreConfig.isWebViewCacheEnabled();
    protected CommonErrorView errorView;
    protected CommonPageLoading pageLoading;
    /**
     * Address requested by every loadPage call; loadUrl sets it, and reload requests the same
     * address again.
     */
    protected String firstUrl;
    ViewGroup nativeAdGroup;
    /**
     * Refreshable view taken from pullToRefreshWebView. It is null before onFinishInflate and
     * after destroy, which is why most methods check it first.
     */
    protected ObservableWebView webView;
    /**
     * Kept so that a listener set before inflation is still attached when onFinishInflate creates
     * the web view.
     */
    private ObservableWebView.ObservableWebViewListener scrollCallback;
    /**
     * When true, onBackPressed hands the back key to page script and reports the key as consumed.
     */
    private boolean backPressEnabled;
    private ViewGroup bannerContainer;
    private FileChooserClient.FileChooserListener fileChooserCallback;
    private RefreshProxyListener refreshProxyListener;
    protected final String tag = getClass().getSimpleName();
    protected boolean loading = false;
    protected boolean reloadPending = false;
    /**
     * Gate for handleUserIdChangeEvent: only when true does a login event reload the page.
     */
    protected boolean reloadWhenLogin;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * When true, loadPage adds the phead JSON and the request header to both the post body and the
     * HTTP headers.
     */
    protected boolean withHeaders = true;
    LoadListener loadListener;
    /**
     * Starts true, so loadPage sends the data through WebViewHelper.postJsonData. loadUrl sets it
     * to false and nothing in this class sets it back, so later loads use WebView.loadUrl.
     */
    boolean useJsLoad = true;
    boolean timedOut = false;
    /**
     * Controls whether onResume and onPause notify the page by script; enableOnResumeOnPause sets
     * it.
     */
    protected boolean resumeOnPause = true;
    boolean refreshPending = false;
    long loadStartTime;//开始加载页面时间
    /**
     * Set before tracking in reportLoadStats and cleared by loadPage, so at most one duration
     * report is sent per load.
     */
    boolean statsReported = false; //是否已上报
    SceneAdPath adPath = null; //广告跳转入口及来源，传给内容
    protected SceneSdkBaseWebInterface webInterface;
    private DayRewardFloatView dayRewardFloatView;
    /**
     * Updated by onWebNotifyEvent. While false, onWebMessageEvent ignores every AdEvent.
     */
    private boolean messageEnabled = true;

    /**
     * Created on the main looper in onFinishInflate. loadPage reposts timeoutRunnable on it, and
     * destroy clears it.
     */
    protected Handler handler;
    protected Runnable timeoutRunnable;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so the instance is passed explicitly. Reports elapsed time, current URL and the
     * ready flag once per load; for example, with loadStartTime at 1000 and a current time of
     * 3500, the duration sent is 2500 ms.
     */
    static void reportLoadStats(SceneSdkWebView thiz, WebView view, boolean ready) {
        if (!thiz.statsReported) {
            thiz.statsReported = true;
            //统计上报页面加载时长
            HashMap<String, Object> arg = new HashMap<>();
            arg.put(StringDecoder.decode(""), (System.currentTimeMillis() - thiz.loadStartTime));
            arg.put(StringDecoder.decode(""), view.getUrl());
            arg.put(StringDecoder.decode(""), ready);

            StatisticsAgent.getInstance(thiz.getContext())
                    .track(StringDecoder.decode(""), arg);
        }

    }

    @Override
    public void close() {
        // Finishes only when the context is itself an Activity; otherwise the call does nothing.
        Activity a = getActivity();
        if (a != null) {
            a.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backPressEnabled = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        resumeOnPause = enable;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    @Override
    public Activity getActivity() {
        // The instanceof test is direct, so a context that merely wraps an Activity yields null.
        Context c = getContext();
        if (c instanceof Activity) {
            return (Activity) c;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up lazily on first call and cached for later calls.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    public WebView getWebView() {
        return webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent event) {
        // After destroy webView is null, so late events are ignored. Only code 1 with
        // reloadWhenLogin set triggers a reload; other codes do nothing.
        if (event != null && webView != null) {
            if (event.getWhat() == 1 && reloadWhenLogin) {
                loadPage();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(pageLoading);
    }

    @Override
    public void onFileChooserRequest(ValueCallback<Uri[]> callback) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onFileChooserRequest(callback);
        }
    }

    public void onResume() {
        // Posts GenericEvent(0, flag) to the bus. Every registered container receives it in
        // onWebNotifyEvent, and only the one whose flag matches keeps messages enabled, which
        // makes the resumed page the active receiver.
        if (webInterface != null) {
            String flag = webInterface.getUniqueFlag();
            if (flag != null) {
                GenericEvent gEvent = new GenericEvent(0, flag);
                org.greenrobot.eventbus.EventBus.getDefault().post(gEvent);
            }
        }
        if (resumeOnPause) {
            String js = StringDecoder.decode("");
            WebViewHelper.evaluateJs(webView, js);
        }

    }

    public void onPause() {
        if (resumeOnPause) {
            String js = StringDecoder.decode("");
            WebViewHelper.evaluateJs(webView, js);
        }
    }

    /**
     * Needs onFinishInflate to have run first, because webView is null before it and after
     * destroy.
     */
    public void addJsInterface(Object object) {
        webView.addJavascriptInterface(object);
    }

    public void loadUrl(String url, boolean withHeaders) {
        // Switches this instance to plain WebView loading for this and every later loadPage.
        this.useJsLoad = false;
        this.firstUrl = url;
        this.withHeaders = withHeaders;
        loadPage();
    }

    /**
     * Must run before loading: loadPage skips the web view entirely while webInterface is null.
     * The interface gets this container as its host.
     */
    public void initWebInterface() {
        if (webView != null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
            webView.setJavascriptInterface(webInterface);
        }
    }

    /**
     * Releases children one at a time so that each step tolerates an earlier destroy. Clearing the
     * handler stops a pending timeout task from touching released views, and unregistering stops
     * bus events from arriving afterwards.
     */
    public void destroy() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh(true);
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (cusWebLoadListener != null) {
            cusWebLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;

        EventBusUtil.unregister(this);
    }

    public boolean onBackPressed() {
        if (backPressEnabled) {
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(""));
        }
        return backPressEnabled;
    }

    /**
     * Resets per-load state before anything else. If webView or webInterface is missing, only the
     * start-of-load tracking below runs.
     */
    protected void loadPage() {
        statsReported = false;
        refreshPending = false;
        timedOut = false;
        loadStartTime = System.currentTimeMillis();
        String url = firstUrl;

        if (webView != null && webInterface != null) {
            loading = false;
            // Shows the loading view, ends any pull refresh and hides both the error view and the
            // page until the load outcome is known.
            showLoadingPage();
            onRefreshComplete();
            ViewUtils.hide(errorView);
            ViewUtils.hide(webView);
            // Removing the pending task first keeps repeated reloads from stacking timeouts; each
            // load gets a fresh 30 * 1000 = 30000 ms window.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 30 * 1000);
            }

            try {
                JSONObject postData = new JSONObject();
                Map<String, String> header = new HashMap<>();

                if (adPath != null) {//如果带有广告跳转参数，传给内容
                    JSONObject ad = new JSONObject();
                    ad.put(StringDecoder.decode(""), adPath.getActivityEntrance()); //广告跳转入口
                    ad.put(StringDecoder.decode(""), adPath.getActivitySource());
                    postData.put(StringDecoder.decode(""), ad);
                    header.put(StringDecoder.decode(""), ad.toString());
                }

                // The same values go into the JSON body for script posting and, as strings, into
                // the header map for plain loading.
                if (withHeaders) {
                    JSONObject phead = NetSeverUtils.getPheadJson(getContext());
                    postData.put(StringDecoder.decode(""), phead);
                    header.put(StringDecoder.decode(""), phead.toString());

                    postData.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader());
                    header.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                }

                if (useJsLoad) {
                    WebViewHelper.postJsonData(webView, url, postData);
                } else {
                    String postDataString = postData.toString();
                    // Falls back to a header-less load when the serialized body is empty or equals
                    // the constant it is compared against. Each branch also hands the same load to
                    // the analytics helper.
                    if (!TextUtils.isEmpty(postDataString) && !postDataString.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(url, header);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, header);
                    } else {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }

                }

            } catch (Exception e) {
            }
        }

        // Runs whenever firstUrl is set, even when the web view part above was skipped.
        if (firstUrl != null) {
            //页面开始加载
            HashMap<String, Object> arg = new HashMap<>();
            arg.put(StringDecoder.decode(""), firstUrl);
            StatisticsAgent.getInstance(getContext())
                    .track(StringDecoder.decode(""), arg);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registers on the bus here and unregisters in destroy. The findViewById calls below
        // require the layout to contain these ids.
        EventBusUtil.register(this);
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new WebViewReloadClickListener(this));

        pageLoading = findViewById(R.id.page_loading);
        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.setEnableLoadMore(false);
        // Pull-to-refresh starts disabled; a page can turn it on through enablePullToRefresh.
        enablePullToRefresh(false);

        bannerContainer = findViewById(R.id.fl_ad_container);

        webView = pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Sets up the web view before its clients are attached; the chrome client gets this
        // container both as host and as file-chooser listener.
        WebViewHelper.setupWebView(getContext(), webView, enableCache);

        webView.setWebChromeClient(new SceneSdkWebChromeClient(this, this));
        webView.setWebViewClient(new SceneWebViewClient(this));
        webView.setDownloadListener(new SceneWebDownloadListener(this));
        // Applies any scroll listener saved by setOnScrollChangedCallback before inflation.
        webView.setOnScrollChangedCallback(scrollCallback);

        pullToRefreshWebView.setOnRefreshListener(new SceneWebViewReloadListener(this));

        //加载超时检测
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new PageReadyTask(this);
    }

    @Override
    public void onRefreshComplete() {
        // Also called by loadPage, so a new load always stops the refresh animation and notifies
        // the proxy listener.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh(true);
        }
        if (refreshProxyListener != null) {
            refreshProxyListener.onComplete();
        }
    }

    // 根据唯一标识判断本页面是否响应网页消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(GenericEvent event) {
        // With containers flagged A and B, an event carrying A leaves A enabled and disables B.
        // Missing data, or a missing interface, re-enables this container.
        if (event != null && webView != null && event.getWhat() == 0) {
            if (webInterface != null && event.getData() != null) {
                messageEnabled = webInterface.getUniqueFlag().equals(event.getData());
            } else {
                messageEnabled = true;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(AdEvent event) {
        if (messageEnabled && event != null && webView != null) {
            // Only code 0 is handled: the event's name and value are filled into a script
            // template, which is then run in the page.
            if (event.getWhat() == 0) {
                StringPair b = event.getData();
                StringDecoder.decode("");
                b.getValue();
                String js = StringDecoder.decode("");
                js = WebViewHelper.fillPlaceholders(js, b.getName(), b.getValue());
                WebViewHelper.evaluateJs(webView, js);
            }
        }
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> callback, String acceptType) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onOpenFileChooser(callback, acceptType);
        }
    }

    @Override
    public void pullToRefresh() {
        // Starts the refresh animation; the refresh listener set in onFinishInflate then handles
        // it.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void setActionButtons(String actionsJson) {

    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setCusWebLoadListener(WebViewCallback cusWebLoadListener) {
        this.cusWebLoadListener = cusWebLoadListener;
    }

    public void setFileChooserCallBack(FileChooserClient.FileChooserListener callback) {
        this.fileChooserCallback = callback;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnRefreshProxyListener(RefreshProxyListener listener) {
        this.refreshProxyListener = listener;
    }

    public void setOnScrollChangedCallback(ObservableWebView.ObservableWebViewListener onScrollChangedListener) {
        // Stored as well as applied, so a call made before inflation takes effect later.
        scrollCallback = onScrollChangedListener;
        if (webView != null) {
            webView.setOnScrollChangedCallback(scrollCallback);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean data) {
        // Null data is ignored. The dialog receives getActivity(), which is null for non-Activity
        // contexts.
        if (data != null) {
            DayRewardExitTipDialog dialog = new DayRewardExitTipDialog(getActivity());
            dialog.show(data);

        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(pageLoading);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        // The stub is inflated only on the first call and the resulting view is cached. Each call
        // turns off auto mode before setting the data.
        if (dayRewardFloatView == null) {
            View view = findViewById(R.id.day_reward_container);
            dayRewardFloatView = (DayRewardFloatView) ((ViewStub) view).inflate();

        }
        dayRewardFloatView.setAuto(false);
        dayRewardFloatView.setData(bean);
    }

    protected JSONObject getPostData() {
        return null;
    }

    @Override
    public void updateTipStatus(int count) {
    }

    public interface LoadListener {
        void onLoaded();
    }

    public interface RefreshProxyListener {
        void onComplete();
    }


}
