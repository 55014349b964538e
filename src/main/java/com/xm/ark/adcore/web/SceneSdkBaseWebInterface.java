/*
 * Exposes native capabilities to the JavaScript running in a hosting WebView. Each
 * @JavascriptInterface method takes a JSON argument from the page and then either acts on the host
 * container, the clipboard, storage, permissions or downloads, or answers through a
 * CompletionHandler. The ad methods keep per-id AdWorker maps for full-screen ads and for native
 * view ads, plus loader and native-data maps keyed by a generated config key. Ad lifecycle events
 * go back to the page both as handler data and as a script string loaded into the WebView. The
 * WebView and container are held weakly and looked up on every call, and destroy() must run when
 * the page goes away so that the flag is set, the context dropped and workers and loaders
 * released.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.AdDownloadManager;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.DownloadUrlRegistry;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.sdk.SceneStatusUtils;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDownloader;
import unnamed.JsBridgeInterface;
import unnamed.LaunchPageGate;
import unnamed.NotificationUtils;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class SceneSdkBaseWebInterface {
    private static final String TAG = StringDecoder.decode("");
    protected Context mContext;

    /**
     * Set only by destroy(). Ad callbacks and posted UI runnables in hideAdView, showAd,
     * showAdView and loadAdView check it, so late events or deferred show requests do nothing once
     * the page is gone.
     */
    protected boolean isDestory = false;
    /**
     * Weak, so this bridge never keeps the WebView alive. destroy() clears and then nulls the
     * reference itself, which is why getWebView() tests the reference before calling get().
     */
    protected WeakReference<WebView> webViewReference;

    /**
     * Weak like the WebView reference, but destroy() leaves it in place. getContainer() and
     * getActivity() therefore return null only after the container itself has been collected.
     */
    protected WeakReference<IBaseWebViewContainer> containerReference;

    /**
     * Full-screen ad workers keyed by the ad id the page sends. loadAdSdk creates or reuses them
     * and showAd displays them. destroy() destroys each worker and sets the map to null, which
     * makes both methods return early from then on.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Per ad id, whether the worker has reported onAdLoaded. loadAdSdk resets the entry to false
     * before each request, so showAd cannot show a worker whose latest load has not finished.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Native view ad workers keyed by ad id, used by loadAdView, showAdView and hideAdView. Each
     * worker's params carry the FrameLayout the ad is rendered into.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Loaded flags for the native view workers. loadAdView resets an entry to false on each
     * request, its onAdLoaded sets it to true, and showAdView requires it.
     */
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();


    /**
     * Created lazily by appAction or filterApp and shared by both afterwards. It captures whatever
     * WebView and container the weak references hold at the moment it is created.
     */
    private JsBridgeInterface mInterface;

    /**
     * Loaders created by loadNativeAdData, keyed by createAdConfigKey. A loader's own onAdLoaded
     * callback finds it again through this map, and destroy() destroys and clears every entry.
     */
    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();

    /**
     * Loaded native ad data under the same config key as its loader. It is filled in onAdLoaded
     * and read by registerNativeAd.
     */
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    /**
     * One blank View per config key, registered with the native ad as its click target.
     * nativeAdClick triggers it with performClick.
     */
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();

    /**
     * A random UUID fixed at construction, so each bridge instance has a distinct flag that
     * getUniqueFlag() returns.
     */
    private String mUniqueFlag;

    /**
     * The context is held strongly until destroy() nulls it, while the WebView and container are
     * held only weakly. Several ad paths cast this context to Activity, so it is expected to be
     * one.
     */
    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.mContext = context;
        mUniqueFlag = UUID.randomUUID().toString();
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    /**
     * Joins platform, ad id and the current time in milliseconds with separator strings. For
     * example, platform P and id 123 at time 1000 give P, 123 and 1000 joined in that order. Two
     * loads of the same item therefore get separate keys unless they fall in the same millisecond,
     * in which case the later one replaces the earlier one in the maps.
     */
    @NonNull
    private static String createAdConfigKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        return item.getAdPlatform() + StringDecoder.decode("")
                + item.getAdId() + StringDecoder.decode("")
                + System.currentTimeMillis();
    }


    /**
     * Starts the AppDownloader download asynchronously and then tells the user with a long toast.
     * The download is started before the toast in both thread cases.
     */
    private void startDownloadFile(String name, String url) {
        AppDownloader.getInstance(mContext).startDownloadAsync(name, url, null, false);
        // When the caller is already on the main thread the toast is shown at once. Otherwise it
        // is posted there, because toasts need the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * webView执行对应的App动作
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void appAction(JSONObject jsonObject) {
        // Lazily builds the shared JsBridgeInterface on first use and hands it the page's action
        // object. Later calls from appAction or filterApp reuse the same instance.
        if (mInterface == null) {
            mInterface = new JsBridgeInterface(mContext, webViewReference.get(), containerReference.get());
        }
        mInterface.dispatchAction(jsonObject);
    }

    /**
     * Acts only while the container still yields an Activity, and passes that Activity to the
     * PrivacyManager logout.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject jsonObject) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            int configFlag = AdCoreConfig.configFlag;
            PrivacyManager.getInstance().logout(activity);
        }
    }

    /**
     * Picks one of two authorization flows from a type field in the argument, and completes the
     * handler once with a JSON string. A null context or argument answers a fastjson-serialized
     * WxLoginResult with result code -1. A type that matches neither branch completes nothing.
     */
    @JavascriptInterface
    public void bind(JSONObject jsonObject, final CompletionHandler<Object> handler) throws Exception {
        if (mContext == null || jsonObject == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
            String jsonString = JSON.toJSONString(result);
            StringDecoder.decode("");
            handler.complete(jsonString);
            return;
        }

        String type = jsonObject.optString(StringDecoder.decode(""));
        // First branch. It checks that the package named by a fixed string is installed, and if it
        // is not, answers status 0 with a message without starting authorization.
        if (type.equals(StringDecoder.decode(""))) {
            // WeChat binding
            if (!AppUtils.isAppInstall(mContext, StringDecoder.decode(""))) {
                JSONObject errorInfo = new JSONObject();
                try {
                    errorInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    errorInfo.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonResult = errorInfo.toString();
                StringDecoder.decode("");
                handler.complete(jsonResult);
                return;
            }
            StringDecoder.decode("");
            // Authorization result arrives asynchronously in onWxLoginAuthorizeResult, which is
            // the only callback here that completes the handler.
            ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(mContext, 2, new IWxCallback() {
                @Override
                public void onResp(BaseResp baseResp) {
                    IWxCallback.super.onResp(baseResp);
                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    JSONObject jsonObject = new JSONObject();
                    String msg = StringDecoder.decode("") + wxLoginResult;
                    // A failed result answers status 0 together with the result's error message,
                    // and success answers status 1 only.
                    if (!wxLoginResult.isSuccess()) {
                        try {
                            jsonObject.put(StringDecoder.decode(""), 0);
                            jsonObject.put(StringDecoder.decode(""), wxLoginResult.getErrMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {
                            jsonObject.put(StringDecoder.decode(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String resultStr = jsonObject.toString();
                    StringDecoder.decode("");
                    handler.complete(resultStr);
                }

                // Not used by this flow, so the page's answer comes solely from
                // onWxLoginAuthorizeResult.
                @Override
                public void loginCallback(WxUserLoginResult wxuserLoginResult) {
                }
            });
        } else if (type.equals(StringDecoder.decode(""))) {
            // Alipay binding
            if (!AppUtils.isInstallAlipay(mContext)) {
                // Second branch, taken when the Alipay check fails. It answers the same shape as
                // the first branch's missing-app case, status 0 plus a message, and returns before
                // authorizing.
                JSONObject errorInfo = new JSONObject();
                try {
                    errorInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    errorInfo.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonResult = errorInfo.toString();
                StringDecoder.decode("");
                handler.complete(jsonResult);
                return;
            }
            StringDecoder.decode("");
            // Authorization is started with getActivity(), which is null once the container has
            // been collected.
            ModuleService.getService(IAliLoginService.class).callAliLoginAuthorize(getActivity(), new IAliCallback() {
                @Override
                public void onLoginSuccessful(AliLoginResult result) {
                    JSONObject jsonObject = new JSONObject();
                    StringDecoder.decode("");
                    try {
                        jsonObject.put(StringDecoder.decode(""), 1);
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String resultStr = jsonObject.toString();
                    StringDecoder.decode("");
                    handler.complete(resultStr);
                }

                @Override
                public void onLoginFailure(String failMsg) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(""), 0);
                        jsonObject.put(StringDecoder.decode(""), failMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String resultStr = jsonObject.toString();
                    handler.complete(resultStr);
                }
            });
        }
    }


    /**
     * Ignores its argument and always answers a fastjson-serialized WxBindResult with success
     * false and code -1, provided a handler was passed.
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject jsonObject, final CompletionHandler<Object> handler) throws Exception {
        StringDecoder.decode("");
        if (mContext != null) {
            int configFlag = AdCoreConfig.configFlag;
        }
        WxBindResult result = new WxBindResult();
        result.setSuccess(false);
        result.setCode(-1);
        result.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            handler.complete(JSON.toJSONString(result));
        }
    }

    /**
     * Forwards the whole argument to the support service's add-coin dialog. A null argument is
     * ignored.
     */
    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.openAddCoinDialog(mContext, jsonObject);
    }

    /**
     * Answers 1 when the hosting WebView is a DWebView that reports the named JavaScript method as
     * registered. It answers 0 when the method is not registered, when the WebView is another
     * type, or when the WebView has been collected.
     */
    @JavascriptInterface
    public void checkMethod(JSONObject jsonObject, CompletionHandler<Object> handler) throws Exception {
        String methodName = jsonObject.optString(StringDecoder.decode(""));
        boolean result = false;
        WebView webView = getWebView();
        if (webView != null) {
            if (webView instanceof DWebView) {
                result = ((DWebView) webView).checkMethod(methodName);
            }
        }
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put(StringDecoder.decode(""), result ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(resultJson.toString());

    }

    /**
     * Answers the permission name echoed back together with 1 or 0 from PermissionUtils.isGranted.
     * It never prompts the user.
     */
    @JavascriptInterface
    public void checkPermission(JSONObject jsonObject, CompletionHandler<Object> handler) throws JSONException {
        // A null argument or an empty permission name returns without completing the handler, so
        // the page's callback stays pending.
        if (jsonObject == null) return;
        String permission = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) return;
        boolean isGranted = PermissionUtils.isGranted(permission);
        JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(""), permission);
        resultJson.put(StringDecoder.decode(""), isGranted ? 1 : 0);
        handler.complete(resultJson.toString());
    }

    /**
     * Closes the host container if it is still alive. The argument is ignored.
     */
    @JavascriptInterface
    public void close(JSONObject jsonObject) throws JSONException {
        IBaseWebViewContainer iBaseWebViewContainer = getContainer();
        if (iBaseWebViewContainer != null) {
            iBaseWebViewContainer.close();
        }
    }

    /**
     * Copies one text field to the clipboard on the UI thread. A null argument or empty text does
     * nothing.
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final String text = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(text)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {

                // Checked again inside the runnable, because destroy() may null the context
                // between posting and running.
                if (mContext == null) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(""));
                clipboard.setText(text);
            }
        }, false);
    }

    /**
     * Answers only when the argument has the text key, and the decrypted string is sent raw rather
     * than wrapped in JSON. A missing key completes nothing.
     */
    @JavascriptInterface
    public void decryptAes(JSONObject params, CompletionHandler<Object> handler) throws Exception {
        if (handler == null || params == null) {
            return;
        }

        if (params.has(StringDecoder.decode(""))) {
            String textNeedToDecrypt = params.optString(StringDecoder.decode(""));
            String resultText = "";

            // If the key is present but its value is empty, the handler receives an empty string
            // without EncodeUtils.aDe3 being called.
            if (!TextUtils.isEmpty(textNeedToDecrypt)) {
                resultText = EncodeUtils.aDe3(textNeedToDecrypt);
            }
            handler.complete(resultText);
        }
    }

    /**
     * Sets the destroyed flag first, so callbacks and runnables that are already queued bail out.
     * It then drops the WebView and context and releases workers, loaders and the shared
     * JsBridgeInterface.
     */
    public void destroy() {
        isDestory = true;
        if (this.webViewReference != null) {
            this.webViewReference.clear();
        }
        this.webViewReference = null;

        this.mContext = null;

        AdWorker worker;
        // Full-screen workers are destroyed and the map itself is nulled. The null map is the
        // signal that loadAdSdk and showAd test.
        if (mAdWorkers != null) {
            for (String id : mAdWorkers.keySet()) {
                worker = mAdWorkers.get(id);
                if (worker != null) {
                    worker.destroy();
                }
            }
            mAdWorkers.clear();
            mAdWorkers = null;
        }

        // Native view workers are destroyed and the map is cleared but kept. hideAdView and
        // showAdView therefore depend on the destroyed flag instead.
        if (mAdWorkersForNative != null) {
            for (String id : mAdWorkersForNative.keySet()) {
                worker = mAdWorkersForNative.get(id);
                worker.destroy();
                worker = null;
            }
            mAdWorkersForNative.clear();
        }

        if (mNativeAdRegViewMap != null) {
            mNativeAdRegViewMap.clear();
        }
        if (mNativeADDataMap != null) {
            mNativeADDataMap.clear();
        }

        // Each native loader is destroyed before the map is cleared. Any loader callback that
        // arrives later finds no entry and answers nothing.
        if (mAdLoaderMap != null) {
            for (String key : mAdLoaderMap.keySet()) {
                AdLoader adLoader = mAdLoaderMap.get(key);
                if (adLoader != null) {
                    adLoader.destroy();
                }
            }

            mAdLoaderMap.clear();
        }

        if (mInterface != null) {
            mInterface.destroy();
            mInterface = null;
        }
    }

    /**
     * Overload taking the name and URL directly. A null context or a blank URL does nothing. If
     * the permission named by a fixed string is already granted, the download starts at once.
     * Otherwise the download starts only when the permission request is granted.
     */
    @JavascriptInterface
    public void downloadFile(String name, final String url) {
        if (mContext == null) {
            return;
        }

        if (url == null || TextUtils.isEmpty(url.trim())) {
            return;
        }

        if (ContextCompat.checkSelfPermission(mContext, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            startDownloadFile(name, url);
        } else {
            PermissionUtils.permission(StringDecoder.decode(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {

                        @Override
                        public void rationale(final UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // Whenever a rationale is needed the request is simply repeated, with
                            // no explanation shown to the user.
                            shouldRequest.again(true);

                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            startDownloadFile(name, url);
                        }

                        // On denial the download is dropped silently and the page is not told.
                        @Override
                        public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {

                        }
                    })
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // The transient permission activity is made full screen.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        }

    }

    /**
     * The flag defaults to false when the key is absent. It is applied on the UI thread, and only
     * if the container is still alive when the runnable runs.
     */
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final boolean enableOnBackPressed = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.enableOnBackPressed(enableOnBackPressed);

                }
            }
        }, false);

    }

    /**
     * Same pattern as enableOnBackpressed: a false default, applied on the UI thread to the
     * container if it still exists.
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final boolean enable = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.enableOnResumeOnPause(enable);

                }
            }
        }, false);

    }

    /**
     * Same pattern: a false default, applied to the container on the UI thread.
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final boolean enablePullToRefresh = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.enablePullToRefresh(enablePullToRefresh);

                }
            }
        }, false);

    }

    /**
     * Same pattern: a false default, applied to the container on the UI thread.
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        final boolean enableReloadWhenLogin = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.enableReloadWhenLogin(enableReloadWhenLogin);

                }
            }
        }, false);

    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                getContainer();
            }
        }, false);

    }

    /**
     * Mirror of decryptAes. An absent key completes nothing, an empty value answers an empty
     * string, and any other value answers the raw result of EncodeUtils.aEn3.
     */
    @JavascriptInterface
    public void encryptAes(JSONObject params, CompletionHandler<Object> handler) throws Exception {
        if (handler == null || params == null) {
            return;
        }

        if (params.has(StringDecoder.decode(""))) {
            String textNeedToEncrypt = params.optString(StringDecoder.decode(""));
            String resultText = "";

            if (!TextUtils.isEmpty(textNeedToEncrypt)) {
                resultText = EncodeUtils.aEn3(textNeedToEncrypt);
            }
            handler.complete(resultText);

        }
    }

    /**
     * 执行webView发送过来的过滤应用动作
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void filterApp(JSONObject jsonObject) {

        // Shares the lazily created JsBridgeInterface with appAction and passes the argument to
        // its handleItems.
        if (mInterface == null) {
            mInterface = new JsBridgeInterface(mContext, webViewReference.get(), containerReference.get());
        }
        mInterface.handleItems(jsonObject);
    }

    /**
     * Returns null once the container has been collected. Callers either skip their work or fall
     * back to casting the context.
     */
    protected Activity getActivity() {

        IBaseWebViewContainer iBaseWebViewContainer = getContainer();
        if (iBaseWebViewContainer != null) {
            return iBaseWebViewContainer.getActivity();
        }
        return null;
    }

    /**
     * The return value goes straight back to JavaScript, built from NetSeverUtils with the current
     * context. The argument is ignored. getPheadString builds its header from AdCoreConfig
     * instead.
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject jsonObject) throws JSONException {
        return NetSeverUtils.getPheadJson(mContext).toString();
    }

    /**
     * Reads the clipboard on the UI thread and answers the text wrapped in JSON under a single
     * key.
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject jsonObject, final CompletionHandler<Object> handler) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // A null context at run time, or any exception while reading, completes nothing,
                // so the page waits indefinitely.
                if (mContext == null) {
                    return;
                }
                try {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(""));
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(""), clipboard.getText());
                    handler.complete(result.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);

    }

    protected IBaseWebViewContainer getContainer() {
        if (this.containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * Answers only when the config params and their current-step handle both exist. The handle's
     * value is cast to String and wrapped in JSON. In every other case nothing is completed.
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject params, CompletionHandler<Object> handler) throws Exception {
        if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getCurrentStepHandle() != null) {
            String jsScript = (String) AdCoreConfig.getParams().getCurrentStepHandle().get();
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(""), jsScript);

            handler.complete(result.toString());
        }

    }

    /**
     * Wraps the network state string in JSON under a single key. If building it throws, the
     * exception is swallowed and the handler still receives the empty object {}.
     */
    @JavascriptInterface
    public void getNetType(JSONObject jsonObject, CompletionHandler<Object> handler) {
        JSONObject netState = new JSONObject();
        try {
            String actState = Machine.buildNetworkState(mContext);
            netState.put(StringDecoder.decode(""), actState);
        } catch (Exception e) {
        }
        handler.complete(netState.toString());
    }

    /**
     * Unlike getNetType, this answers the raw network state string with no JSON wrapper and no
     * exception handling.
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject params, CompletionHandler<Object> handler) throws Exception {
        handler.complete(Machine.buildNetworkState(mContext));

    }

    /**
     * Synchronous return built from AdCoreConfig.buildRequestHeader. The argument is ignored.
     */
    @JavascriptInterface
    public String getPheadString(JSONObject jsonObject) throws JSONException {
        return AdCoreConfig.buildRequestHeader().toString();
    }


    /**
     * Synchronous return of the common status JSON from SceneStatusUtils for the current context.
     */
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject jsonObject) throws JSONException {
        Context context = mContext;
        int configFlag = AdCoreConfig.configFlag;
        return SceneStatusUtils.getCommonStatusJson(context);
    }

    public String getUniqueFlag() {
        return mUniqueFlag;
    }

    protected WebView getWebView() {
        if (this.webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    /**
     * On the UI thread, finds the native worker for the given id and sets its ad container to
     * GONE. The container stays attached to its parent, so showAdView can make it visible again.
     */
    @JavascriptInterface
    public void hideAdView(final JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Skips the work when the bridge was destroyed after posting. It also skips when
                // the native map is null.
                if (isDestory || mAdWorkersForNative == null) {
                    return;
                }
                String adid = jsonObject.optString(StringDecoder.decode(""));
                AdWorker worker = mAdWorkersForNative.get(adid);
                if (worker != null) {
                    ViewGroup adViewGroup = worker.getWorkerParams().getBannerContainer();
                    if (adViewGroup != null) {
                        adViewGroup.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    /**
     * Runs on the UI thread and acts only if the container still exists.
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.hideLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.hideLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject jsonObject) throws Exception {
    }

    /**
     * The odd variable name holds a package name. The method answers 1 or 0 for whether that
     * package is installed, and a null argument or empty value completes nothing.
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject jsonObject, CompletionHandler<Object> handler) throws JSONException {
        if (jsonObject == null) return;
        String permission = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) return;
        boolean isGranted = AppUtils.isAppInstall(mContext, permission);
        JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(""), isGranted ? 1 : 0);
        handler.complete(resultJson.toString());
    }

    /**
     * Maps the URL to AdDownloadManager's download path and answers 1 if a file exists there,
     * otherwise 0. Existence is the only test; the file's size or contents are not checked.
     */
    @JavascriptInterface
    public void isDownloadFinish(JSONObject jsonObject, CompletionHandler<Object> handler) throws JSONException {
        if (jsonObject == null) return;
        String url = jsonObject.optString(StringDecoder.decode(""));
        String path = AdDownloadManager.getDownloadPath(url);
        boolean isDownloadFinish = new File(path).exists();
        JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(""), isDownloadFinish ? 1 : 0);
        handler.complete(resultJson.toString());
    }

    /**
     * Answers 1 or 0 from NotificationUtils.isNotificationEnabled for the current context.
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, CompletionHandler<Object> handler) throws JSONException {
        JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(""), NotificationUtils.isNotificationEnabled(mContext) ? 1 : 0);
        handler.complete(resultJson.toString());
    }

    /**
     * Always completes exactly once. A null argument or empty package name answers status 0.
     * Otherwise it answers 1 or 0 according to whether AppUtils.launchApp succeeded.
     */
    @JavascriptInterface
    public void launchApp(JSONObject params, CompletionHandler<Object> handler) {
        JSONObject result = new JSONObject();
        if (params == null) {
            try {
                result.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }

        String packageName = params.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(packageName)) {
            try {
                result.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }
        boolean success = AppUtils.launchApp(mContext, packageName);
        try {
            result.put(StringDecoder.decode(""), success == true ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(result.toString());

    }

    /**
     * The live-activity check gates the call, but the argument is ignored. The utility library
     * opens the system details settings for this app.
     */
    @JavascriptInterface
    public void launchAppSetting(final JSONObject jsonObject) {
        if (getActivity() != null) {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * Builds a launch string by placing the url and isModal values between fixed fragments, then
     * hands it to LaunchHelper. Nothing happens without a live activity.
     */
    @JavascriptInterface
    public void launchH5(final JSONObject jsonObject) {
        String url = jsonObject.optString(StringDecoder.decode(""));
        String isModal = jsonObject.optString(StringDecoder.decode(""));
        if (getActivity() != null) {
            LaunchHelper.launch(getActivity(), StringDecoder.decode("") + url + StringDecoder.decode("") + isModal + StringDecoder.decode(""));
        }
    }

    @JavascriptInterface
    public void launchMini(JSONObject jsonObject) throws JSONException {
    }

    /**
     * For one location type, LaunchPageGate may take the request over through an OpenSchemeTask.
     * When it does, the gate returns true and the launch is not repeated here.
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject) throws JSONException {
        String locationType = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.equals(locationType, StringDecoder.decode(""))
                && LaunchPageGate.checkLaunchPage(new OpenSchemeTask(this, jsonObject))) {
            return;
        }
        int configFlag = AdCoreConfig.configFlag;
        // All other cases launch with the whole argument as a JSON string, using the bridge
        // context.
        LaunchHelper.launch(mContext, jsonObject.toString());
    }

    /**
     * Loads a full-screen ad for an id and reports every lifecycle step through the handler and
     * through a script string loaded into the WebView. The status codes are 1 loaded, 2 failed, 3
     * clicked, 4 showed, 5 show failed, 6 closed, 7 video finished, 8 stimulate success and 9
     * reward finished.
     */
    @JavascriptInterface
    public void loadAdSdk(final JSONObject jsonObject, final CompletionHandler<Object> response) throws JSONException {

        if (jsonObject == null) {
            return;
        }

        // After destroy() this map is null, so loads requested on a destroyed page stop here.
        if (mAdWorkers == null) {
            return;
        }

        final String adid = jsonObject.optString(StringDecoder.decode(""));
        String activityEntrance = jsonObject.optString(StringDecoder.decode(""));
        String activitySource = jsonObject.optString(StringDecoder.decode(""));


        final JSONObject resultObj = new JSONObject();
        resultObj.put(StringDecoder.decode(""), adid);

        AdWorker worker = mAdWorkers.get(adid);
        // Marked not loaded before the request, so a showAd call that arrives during reloading is
        // refused.
        mAdLoaded.put(adid, false);
        // Reuses an existing worker for the same id, creating and storing one only on the first
        // request. The listener below is replaced on each call, so only the latest caller's
        // handler receives events.
        if (worker == null) {

            SceneAdRequest sceneAdRequest = new SceneAdRequest(adid);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            // Casts the bridge context to Activity, so the bridge must have been built with one.
            worker = new AdWorker((Activity) mContext, sceneAdRequest, null, null);
            mAdWorkers.put(adid, worker);
        }
        // Every callback writes its code into the same resultObj, so each later event overwrites
        // the status of the previous one. Intermediate events use setProgressData, which keeps the
        // page callback open. Closed, failed and show-failed use complete, which ends it.
        worker.setAdListener(new IAdListener() {
                @Override
                public void onAdLoaded() {
                    mAdLoaded.put(adid, true);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 1);
                        response.setProgressData(resultObj.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        // The status JSON is placed between fixed script fragments and loaded into
                        // the WebView, so the page receives events even without holding the
                        // handler. This happens only if the WebView is still alive.
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 3);
                        response.setProgressData(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 6);
                        // A close is terminal, so the handler is completed here rather than given
                        // progress data.
                        response.complete(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 2);
                        // A failed load completes the handler, and the loaded flag stays false, so
                        // showAd refuses this id until a later load succeeds.
                        response.complete(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 5);
                        response.complete(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 4);
                        response.setProgressData(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 9);
                        response.setProgressData(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 8);
                        response.setProgressData(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        resultObj.put(StringDecoder.decode(""), 7);
                        response.setProgressData(resultObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsonString = StringDecoder.decode("")
                                + resultObj.toString() + StringDecoder.decode("");
                        webView.loadUrl(jsonString);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                    }
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        // Starts the load. All results arrive later through the listener set above.
        worker.requestNormalWithCallback();
    }

    /**
     * Loads a native view ad into a FrameLayout that this bridge owns. Results reach the page only
     * through script strings loaded into the WebView, because no handler is involved. showAdView
     * later positions the ad and hideAdView hides it.
     */
    @JavascriptInterface
    public void loadAdView(final JSONObject jsonObject) throws JSONException {

        if (jsonObject == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        final String adid = jsonObject.optString(StringDecoder.decode(""));
        final String activityEntrance = jsonObject.optString(StringDecoder.decode(""));
        final String activitySource = jsonObject.optString(StringDecoder.decode(""));
        double widthDouble = jsonObject.optDouble(StringDecoder.decode(""));
        // The page's width in dp is converted to pixels with PxUtils. A value of zero or less
        // later means the ad spans its parent's width.
        final int widthPx = PxUtils.dip2px((float) widthDouble);

        final JSONObject resultObj = new JSONObject();
        resultObj.put(StringDecoder.decode(""), adid);

        AdWorker worker = mAdWorkersForNative.get(adid);
        mAdLoadedForNative.put(adid, false);
        if (worker == null) {
            final FrameLayout adViewGroup = new FrameLayout(mContext);
            // Sets left and right so the new frame reports the requested width even before it has
            // been laid out.
            if (widthPx > 0) {
                adViewGroup.setLeft(0);
                adViewGroup.setRight(widthPx);
            }
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adViewGroup);
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adid);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            // The FrameLayout travels in the worker params as the banner container, which is where
            // the ad gets rendered. Like loadAdSdk, this casts the context to Activity.
            worker = new AdWorker((Activity) mContext, sceneAdRequest, params, null);
            mAdWorkersForNative.put(adid, worker);
        }
        // Listener built on DestroyAwareOwner. Only onAdLoaded and onAdFailed check the destroyed
        // flag, while the click, close and show callbacks report regardless.
        worker.setAdListener(new DestroyAwareOwner() {
            @Override
            public void onAdLoaded() {
                // After a destroy the load result is dropped entirely: nothing is reported and
                // nothing is attached.
                if (isDestory) {
                    return;
                }
                mAdLoadedForNative.put(adid, true);
                try {
                    resultObj.put(StringDecoder.decode(""), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");

                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                // Reads the worker back from the map instead of using the local one, so a map
                // cleared by destroy() stops the attach step.
                final AdWorker adWorker = mAdWorkersForNative.get(adid);
                if (adWorker != null) {

                    AdWorkerParams adWorkerParams = adWorker.getWorkerParams();
                    IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                    if (iBaseWebViewContainer == null) {
                        return;
                    }
                    ViewGroup nativeAdContainer = iBaseWebViewContainer.getBannerContainer();
                    if (nativeAdContainer == null) {
                        return;
                    }
                    if (adWorkerParams != null) {
                        final ViewGroup adViewGroup = adWorkerParams.getBannerContainer();
                        if (adViewGroup != null) {
                            // The frame is added to the container's banner container only once.
                            // Later loads for the same id reuse the attached frame and just
                            // replace its children.
                            if (adViewGroup.getParent() == null) {
                                nativeAdContainer.addView(adViewGroup, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Old ad content is removed before showAdAsync renders the new ad into
                            // the same frame.
                            adViewGroup.removeAllViews();
                            ViewGroup.LayoutParams adViewGroupLayoutParams = adViewGroup.getLayoutParams();
                            // A non-positive width becomes MATCH_PARENT. For example, a widthPx of
                            // 0 is first added with width 0 and then widened to fill its parent.
                            adViewGroupLayoutParams.width = (widthPx <= 0) ? ViewGroup.LayoutParams.MATCH_PARENT : widthPx;
                            adViewGroup.setLayoutParams(adViewGroupLayoutParams);
                            Activity activity = getActivity();

                            // If the container no longer gives an activity, the bridge context is
                            // cast and used instead.
                            if (activity == null) {
                                adWorker.showAdAsync((Activity) mContext);

                            } else {
                                adWorker.showAdAsync(activity);

                            }
                            // keep the ad hidden off-screen until the page positions it
                            adViewGroup.setVisibility(View.INVISIBLE);
                            // A zero-duration animation pushes the frame one screen width plus 100
                            // px to the right, so on a 1080 px wide screen the translation is 1180
                            // px. showAdView later replaces this position with absolute x and y.
                            adViewGroup.animate().setDuration(0).translationX(ScreenUtils.getScreenWidth() + 100).start();

                            // Posting queues the runnable on the frame's handler, so it runs after
                            // the addView and layout-param changes above have been applied. It
                            // receives this listener, the status object, the width, the frame, the
                            // id and the WebView.
                            adViewGroup.post(new WebViewHeightRunnable(this, resultObj, widthPx, adViewGroup, adid, webView));
                        }
                    }

                }
            }

            @Override
            public void onAdClicked() {
                try {
                    resultObj.put(StringDecoder.decode(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");
                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            @Override
            public void onAdClosed() {
                try {
                    resultObj.put(StringDecoder.decode(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");
                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            // Unlike the click, close and show callbacks, a failure after destroy() is dropped
            // without notifying the page.
            @Override
            public void onAdFailed(String message) {
                if (isDestory) {
                    return;
                }
                try {
                    resultObj.put(StringDecoder.decode(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");
                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

            }

            @Override
            public void onAdShowFailed() {
                try {
                    resultObj.put(StringDecoder.decode(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");
                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onAdShowed() {
                try {
                    resultObj.put(StringDecoder.decode(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String jsonString = StringDecoder.decode("")
                            + resultObj.toString() + StringDecoder.decode("");
                    webView.loadUrl(jsonString);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsonString);
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

        });
        worker.requestNormalWithCallback();
    }

    /**
     * Loads native ad data for a position item described in the argument, and answers the ad's
     * JSON with a config key added. The page passes that key back to registerNativeAd and
     * nativeAdClick.
     */
    @JavascriptInterface
    public void loadNativeAdData(final JSONObject jsonObject, final CompletionHandler<Object> handler) throws Exception {
        if (jsonObject == null) {
            return;
        }

        // fastjson maps the argument onto a PositionConfigItem. If parsing yields null, the
        // handler receives a fixed string.
        final PositionConfigBean.PositionConfigItem item = JSON.parseObject(jsonObject.toString(), PositionConfigBean.PositionConfigItem.class);
        if (item == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            return;
        }

        // An ad platform with no registered source answers the same kind of fixed string and
        // creates no loader.
        AdSource adSource = AdSourceRegistry.requireInstance().getSource(item.getAdPlatform());

        if (adSource == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            return;
        }


        String configKey = createAdConfigKey(item);
        // Both loader callbacks answer the handler. A failure wraps its message between fixed
        // fragments.
        AdLoader loader = AdLoaderFactory.createLoader(getActivity(), adSource, item, new AdEventListener() {
            @Override
            public void onAdFailed(String msg) {
                if (handler != null) {
                    handler.complete(StringDecoder.decode("") + msg + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdLoaded() {
                // The loader is looked up by key. If destroy() has already cleared the map, or the
                // loader holds no native data, nothing is answered.
                AdLoader currentLoader = mAdLoaderMap.get(configKey);
                if (currentLoader == null) {
                    return;
                }

                if (currentLoader.getNativeADData() == null) {
                    return;
                }

                NativeAd nativeAd = currentLoader.getNativeADData();
                JSONObject nativeAdJsonData = nativeAd.toJSONData();
                try {
                    // The config key is added to the ad's JSON so the page can refer to this exact
                    // ad later.
                    nativeAdJsonData.put(StringDecoder.decode(""), configKey);
                } catch (JSONException e) {
                }
                mNativeADDataMap.put(configKey, nativeAd);
                if (handler != null) {
                    // The native ad is stored before the handler answers, so a registerNativeAd
                    // call made in response to this answer finds it.
                    handler.complete(StringDecoder.decode("")
                            + nativeAdJsonData.toString() +
                            StringDecoder.decode(""));
                }
            }
        }, null,item.getAdId());

        SceneAdRequest sceneAdRequest = new SceneAdRequest(item.getAdId());
        loader.setSceneAdRequest(sceneAdRequest);
        // The loader is stored before load() is called, because the onAdLoaded callback looks it
        // up by this key.
        mAdLoaderMap.put(configKey, loader);
        loader.load();

    }

    /**
     * A null argument returns early. Any other argument triggers the SDK login, but the handler is
     * never completed.
     */
    @JavascriptInterface
    public void login(JSONObject params, final CompletionHandler<Object> handler) {
        if (params == null) {
            return;
        }
        AdCoreConfig.triggerLogin();

    }

    /**
     * 原生广告点击
     * 注册原生广告
     *
     * @param params
     */
    @JavascriptInterface
    public void nativeAdClick(final JSONObject params) {
        // On the UI thread, ensures a click view is registered for the config key and then clicks
        // it. A null argument does nothing.
        if (params == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // registerNativeAd posts its own UI runnable and returns early if the key already
                // has a view.
                registerNativeAd(params);
                String configKey = params.optString(StringDecoder.decode(""));
                // A click happens only if a registered view exists for the key at this point.
                // Otherwise this call clicks nothing.
                View view = mNativeAdRegViewMap.get(configKey);
                if (view != null) {
                    view.performClick();
                }
            }
        }, false);

    }

    @JavascriptInterface
    public void onRefreshComplete(JSONObject params) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.onRefreshComplete();
                }
            }
        }, false);

    }

    @JavascriptInterface
    public void openLogoutPage(JSONObject jsonObject) {
        if (getActivity() != null) {
            AdCoreConfig.openLogoutPage(getActivity());
        }
    }

    /**
     * Opens a notification settings screen for this app. NEW_TASK is added because the bridge
     * context may not be an Activity.
     */
    @JavascriptInterface
    public void openNotification(JSONObject jsonObject) throws JSONException {
        Context context = mContext;
        int flag = NotificationUtils.FLAG_NONE;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // One device model, matched against a fixed string, gets the app-details intent built from
        // a package URI, whatever its SDK level.
        if (StringDecoder.decode("").equals(android.os.Build.MODEL)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // API 26 and above use an action with package and uid extras. For example, SDK 26
            // takes this branch.
            if (sdkInt >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else if (sdkInt > Build.VERSION_CODES.LOLLIPOP) { // android 5.1
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject jsonObject) throws JSONException {
    }

    /**
     * Reads the entrance from one key, falling back to a second key when the first is empty. It
     * then opens the wheel page with a SceneAdPath built from entrance and source. The handler is
     * never completed.
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject jsonObject, CompletionHandler<Object> handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }

        String wheelEnterance = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(wheelEnterance)) {

            wheelEnterance = jsonObject.optString(StringDecoder.decode(""));
        }

        String activityEntrance = jsonObject.optString(StringDecoder.decode(""));

        String activitySource = jsonObject.optString(StringDecoder.decode(""));

        AdCoreConfig.openWheelPage(wheelEnterance, new SceneAdPath(activityEntrance, activitySource));
    }

    @JavascriptInterface
    public void pay(final JSONObject params, final CompletionHandler<Object> handler) throws JSONException {
        // A null context or argument answers status 0 with a message.
        if (mContext == null || params == null) {
            JSONObject errorInfo = new JSONObject();

            try {
                errorInfo.put(StringDecoder.decode(""), 0);
                errorInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonResult = errorInfo.toString();
            handler.complete(jsonResult);
            return;
        }
        String type = params.optString(StringDecoder.decode(""));
        // Only one payment type is handled. It runs WebPayTask on the UI thread, and that task
        // receives this bridge, the arguments and the handler. Any other type completes nothing.
        if (type.equals(StringDecoder.decode(""))) {
            ThreadUtils.runInUIThread(new WebPayTask(this, params, handler), false);
        }
    }

    @JavascriptInterface
    public void pullToRefresh(JSONObject params) throws JSONException {

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject jsonObject) {
    }

    /**
     * Registers a blank click view for a native ad loaded earlier by loadNativeAdData. Keys with
     * no stored ad are ignored.
     */
    @JavascriptInterface
    public void registerNativeAd(final JSONObject params) {
        if (params == null) {
            return;
        }
        final String configKey = params.optString(StringDecoder.decode(""));
        final NativeAd ad = mNativeADDataMap.get(configKey);
        if (ad != null) {
            // 主线程注册view
            ThreadUtils.runInUIThread(() -> {
                IBaseWebViewContainer container = getContainer();
                if (container == null) {
                    return;
                }

                if (mContext == null) {
                    return;
                }
                View view = mNativeAdRegViewMap.get(configKey);

                // At most one view is registered per key, so repeated calls, including those made
                // by nativeAdClick, return here.
                if (view != null) {
                    return;
                }

                view = new View(mContext);
                // The view is stored before registration, so the duplicate check above holds even
                // for calls made later in the same frame.
                mNativeAdRegViewMap.put(configKey, view);

                ArrayList<View> regViews = new ArrayList<>();
                regViews.add(view);
                // Registers the view with the container's native ad group twice: once as a single
                // view and once as a one-element list.
                ad.registerView(container.getNativeAdGroup(), view);
                ad.registerView(container.getNativeAdGroup(), regViews);
            }, false);
        }
    }

    @JavascriptInterface
    public void reload(JSONObject params) throws JSONException {
        // Posts through ThreadUtils2.runOnMainThread rather than ThreadUtils.runInUIThread, then
        // reloads the container if it is still alive.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.reload();
                }
            }
        });
    }

    /**
     * Echoes the permission name back with a status. An already-granted permission answers 1 at
     * once. Otherwise the user is asked: a grant answers 1, a denial answers -1 plus a message. A
     * null argument or empty name completes nothing.
     */
    @JavascriptInterface
    public void requestPermission(JSONObject jsonObject, final CompletionHandler<Object> handler) throws JSONException {
        if (jsonObject == null) return;
        final String permission = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) return;
        final JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(""), permission);
        if (PermissionUtils.isGranted(permission)) {
            resultJson.put(StringDecoder.decode(""), 1);
            handler.complete(resultJson.toString());
        } else {
            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    try {
                        resultJson.put(StringDecoder.decode(""), 1);
                        handler.complete(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        resultJson.put(StringDecoder.decode(""), -1);
                        resultJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        handler.complete(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).request();
        }
    }

    /**
     * Reads a string from a fixed preference file under a fixed prefix plus the page's key, the
     * same namespace that sSetItem and sRemoveItem use. An empty or missing value returns the
     * default, and an absent default is "". For example, a stored empty string with default x
     * returns x.
     */
    @JavascriptInterface
    public String sGetItem(final JSONObject jsonObject) {

        String key = jsonObject.optString(StringDecoder.decode(""));
        String def = jsonObject.optString(StringDecoder.decode(""), "");
        SharePrefenceUtils sp = new SharePrefenceUtils(mContext, StringDecoder.decode(""));
        String value = sp.getString(StringDecoder.decode("") + key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        return def;
    }

    /**
     * Removes the prefixed key from the same preference file used by sGetItem and sSetItem.
     */
    @JavascriptInterface
    public void sRemoveItem(final JSONObject jsonObject) {

        SharePrefenceUtils sp = new SharePrefenceUtils(mContext, StringDecoder.decode(""));
        String key = jsonObject.optString(StringDecoder.decode(""));
        sp.remove(StringDecoder.decode("") + key);
    }

    /**
     * Stores the value under the prefixed key. A missing value is stored as "" because optString
     * is used. The return value is always true.
     */
    @JavascriptInterface
    public boolean sSetItem(final JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(""));
        String value = jsonObject.optString(StringDecoder.decode(""));
        SharePrefenceUtils sp = new SharePrefenceUtils(mContext, StringDecoder.decode(""));

        sp.putString(StringDecoder.decode("") + key, value);
        return true;

    }

    /**
     * Forwards an action and body pair to AdCoreConfig.postEvent. Missing keys arrive there as
     * empty strings.
     */
    @JavascriptInterface
    public void sendMessage(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return;
        }
        String action = jsonObject.optString(StringDecoder.decode(""));
        String body = jsonObject.optString(StringDecoder.decode(""));

        AdCoreConfig.postEvent(action, body);
    }

    /**
     * Runs SetActionButtonsTask on the UI thread, giving it this bridge and the raw argument.
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject jsonObject) throws JSONException {

        ThreadUtils.runInUIThread(new SetActionButtonsTask(this, jsonObject), false);

    }

    /**
     * Stores one string from the argument as the SDK's start-from value in AdCoreConfig.
     */
    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject jsonObject) throws JSONException {
        AdCoreConfig.setSceneSdkStartFrom(jsonObject.optString(StringDecoder.decode("")));
    }

    /**
     * Shows a full-screen ad previously loaded by loadAdSdk for the same id. It requires the
     * bridge not to be destroyed, a worker for the id, and a loaded flag of true.
     */
    @JavascriptInterface
    public void showAd(final JSONObject jsonObject) throws JSONException {

        if (mAdWorkers == null) {
            return;
        }
        String unionAdId = jsonObject.optString(StringDecoder.decode(""));
        final AdWorker worker = mAdWorkers.get(unionAdId);
        if (worker == null || mAdLoaded.get(unionAdId) == false) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, because destroy() may run between posting and
                // running.
                if (isDestory) {
                    return;
                }
                // If the container's activity is gone, the show falls back to casting the bridge
                // context.
                Activity activity = getActivity();
                if (activity == null) {
                    activity = (Activity) mContext;
                }
                worker.showAdAsync(activity);
            }
        }, false);


    }

    /**
     * Moves a loaded native view ad to page coordinates and makes it visible. The x and y values
     * are dp integers converted to pixels with PxUtils.
     */
    @JavascriptInterface
    public void showAdView(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        int xIndex = jsonObject.optInt(StringDecoder.decode(""));
        final int x = PxUtils.dip2px(xIndex);
        int yIndex = jsonObject.optInt(StringDecoder.decode(""));
        final int y = PxUtils.dip2px(yIndex);

        final String unionAdId = jsonObject.optString(StringDecoder.decode(""));

        final AdWorker worker = mAdWorkersForNative.get(unionAdId);
        // Requires a worker from loadAdView for this id and a loaded flag of true.
        if (worker == null || mAdLoadedForNative.get(unionAdId) == false) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                AdWorkerParams adWorkerParams = worker.getWorkerParams();

                if (adWorkerParams != null) {
                    ViewGroup adViewGroup = adWorkerParams.getBannerContainer();
                    if (adViewGroup != null) {
                        // A zero-duration animation to absolute x and y replaces the off-screen
                        // translation set in loadAdView, and the frame is shown only after that
                        // move.
                        adViewGroup.animate().setDuration(0).x(x).y(y).start();
                        adViewGroup.setVisibility(View.VISIBLE);
                    }
                }


            }
        }, false);

    }

    /**
     * A null argument produces a null bean. The bean, null or not, goes to ShowExitRewardTask on
     * the main thread.
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject jsonObject) throws Exception {
        final AdModuleExcitationBean adModuleExcitationBean = jsonObject != null ? JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils2.runOnMainThread(new ShowExitRewardTask(this, adModuleExcitationBean));
    }

    /**
     * Builds a SceneAdPath from a nested object if one is present, and passes it to the support
     * service's winning dialog with the whole argument as a string. A null argument gives an empty
     * string and an empty path.
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(final JSONObject jsonObject) throws JSONException {
        SceneAdPath sceneAdPath = new SceneAdPath();
        if (jsonObject != null) {
            JSONObject sceneJson = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (sceneJson != null) {
                String entrance = sceneJson.optString(StringDecoder.decode(""));
                String sourceId = sceneJson.optString(StringDecoder.decode(""));
                sceneAdPath.setActivityEntrance(entrance);
                sceneAdPath.setActivitySource(sourceId);
            }
        }
        String inputParamsString = jsonObject != null ? jsonObject.toString() : "";
        int configFlag = AdCoreConfig.configFlag;

        ISupportService supportService = ModuleService.getService(ISupportService.class);
        supportService.showGeneralWinningDialog(inputParamsString, sceneAdPath);
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.showLoadingDialog();
                }
            }
        }, false);

    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.showLoadingPage();
                }
            }
        }, false);

    }

    /**
     * Like showExitRewardView, parses the bean (null for a null argument) and runs
     * ShowRewardViewRunnable on the main thread.
     */
    @JavascriptInterface
    public void showRewardView(final JSONObject jsonObject) throws Exception {
        final AdModuleExcitationBean adModuleExcitationBean = jsonObject != null ? JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils2.runOnMainThread(new ShowRewardViewRunnable(this, adModuleExcitationBean));

    }

    @JavascriptInterface
    public void showVideoAdTip(JSONObject jsonObject) throws Exception {
    }

    /**
     * Signs one string field with EncodeUtils and answers the signature wrapped in JSON. An empty
     * field answers an empty result without signing.
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject params, CompletionHandler<Object> handler) throws Exception {
        JSONObject jsonObject = new JSONObject();
        String encodeParams = params.optString(StringDecoder.decode(""));
        String result = "";
        if (!TextUtils.isEmpty(encodeParams)) {
            int configFlag = AdCoreConfig.configFlag;
            result = EncodeUtils.signRequestBody(encodeParams);
        }
        jsonObject.put(StringDecoder.decode(""), result);
        handler.complete(jsonObject.toString());
    }

    /**
     * Marks the logout state, closes the container, runs the configured before-logout hook, and
     * then saves the device activation state with the current time.
     */
    @JavascriptInterface
    public void sureLogoutAccount(JSONObject jsonObject) throws Exception {
        int state = LogoutHintActivity.DEFAULT_STATE;

        AdCoreConfig.setLogoutState(true);

        IBaseWebViewContainer iBaseWebViewContainer = getContainer();
        if (iBaseWebViewContainer != null) {
            iBaseWebViewContainer.close();
        }
        // The hook class is instantiated with newInstance, cast to IBeforeLogoutHint and run. Any
        // exception, including a missing config, is printed and swallowed, so the state save below
        // still happens.
        try {
            if (AdCoreConfig.getParams().getBeforeLogoutHint() != null) {
                ((IBeforeLogoutHint) AdCoreConfig.getParams().getBeforeLogoutHint().newInstance()).run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }


        DeviceActivateManager.getInstance().saveState(true, true, System.currentTimeMillis());

    }

    /**
     * Shows a short toast on the UI thread. A null argument or empty message does nothing, and a
     * context nulled before the runnable runs also does nothing.
     */
    @JavascriptInterface
    public void toast(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final String message = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                ToastUtils.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Like callWxAuthorize, always answers a failed WxBindResult with code -1 when a handler is
     * given.
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject jsonObject, CompletionHandler<Object> handler) throws Exception {
        StringDecoder.decode("");
        if (mContext != null) {
            int configFlag = AdCoreConfig.configFlag;
        }
        WxBindResult result = new WxBindResult();
        result.setSuccess(false);
        result.setCode(-1);
        result.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            handler.complete(JSON.toJSONString(result));
        }
    }

    /**
     * The position defaults to 0 when the key is missing. It is passed to the container on the UI
     * thread.
     */
    @JavascriptInterface
    public void updateTipStatus(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final int position;
        position = jsonObject.optInt(StringDecoder.decode(""));
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer iBaseWebViewContainer = getContainer();
                if (iBaseWebViewContainer != null) {
                    iBaseWebViewContainer.updateTipStatus(position);
                }
            }
        }, false);
    }

    /**
     * Records an activity-show event with entrance and source for the current context. A null
     * context does nothing.
     */
    @JavascriptInterface
    public void uploadActivityShow(JSONObject jsonObject) {

        if (mContext == null) {
            return;
        }
        String entrance = jsonObject.optString(StringDecoder.decode(""));
        String sourceId = jsonObject.optString(StringDecoder.decode(""));
        StatisticsAgent.getInstance(mContext).trackActivityShow(entrance, sourceId);

    }

    /**
     * Passes the whole argument as a JSON string to LaunchHelper with the bridge context.
     */
    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject jsonObject) throws JSONException {
        Context context = mContext;
        String params = jsonObject.toString();
        int configFlag = AdCoreConfig.configFlag;
        LaunchHelper.launch(context, params);
    }

    /**
     * 下载apk文件
     *
     * @param jsonObject
     */
    @JavascriptInterface
    public void downloadFile(JSONObject jsonObject) {
        // JSON overload of downloadFile. An empty URL does nothing. If a file already exists at
        // the download path it is installed; otherwise a download starts and a long toast confirms
        // it.
        if (jsonObject == null) {
            return;
        }

        final String appName = jsonObject.optString(StringDecoder.decode(""));
        String downloadUrl = jsonObject.optString(StringDecoder.decode(""));

        if (!TextUtils.isEmpty(downloadUrl)) {
            String path = AdDownloadManager.getDownloadPath(downloadUrl);
            File file = new File(path);
            if (!file.exists()) {
                // The download is started with the application context, so it does not hold on to
                // the activity.
                AdDownloadManager.getInstance(mContext.getApplicationContext()).startDownload(downloadUrl, appName, true);
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                AppUtils.gotoInstall(mContext, file);
            }
            // Both the new-download and the install case record the download and add the app name,
            // not the URL, to DownloadUrlRegistry.
            AdCoreConfig.recordDownload();
            DownloadUrlRegistry.getInstance().addUrl(appName);
        }

    }

    /**
     * 原生广告的监听，持有所在的网页接口（页面销毁后不再处理）
     */
    abstract class DestroyAwareOwner extends AdEventListener {
        /**
         * As a non-static inner class each listener belongs to one bridge. This field exposes that
         * bridge to whatever receives the listener, such as the runnable posted in loadAdView.
         */
        final SceneSdkBaseWebInterface outer = SceneSdkBaseWebInterface.this;
    }
}
