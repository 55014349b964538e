/*
 * Hosts a web page in an activity whose look and behaviour come from intent extras: colours, which
 * top bar is shown, full screen, whether request data is sent as headers or posted through a
 * bridge, and extra JSON parameters. onCreate reads the extras and builds the bars, error view,
 * loading view and pull-to-refresh wrapper. It then attaches the JavaScript interfaces, sets up
 * the WebView clients and calls loadUrl. loadUrl resets the per-load flags, arms a 30-second
 * timeout, assembles the request data and starts the load. Package-level static helpers take the
 * activity as an argument and act on its fields. EventBus events, file chooser results and
 * lifecycle callbacks report back into the page by running scripts through
 * WebViewHelper.evaluateJs.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.CloseAction;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.AutoCloseTimer;
import com.xm.ark.adcore.utils.common.KeyboardHeightAdjuster;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.ImageFileUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;
import com.solvotor.shortvideo.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdEvent;
import unnamed.AwardLimitReporter;
import unnamed.GenericEvent;
import unnamed.ListenerRegistry;
import unnamed.PendingHudongState;
import unnamed.StringEvent;
import unnamed.StringPair;

/**
 * Acts as the container the JavaScript interface calls back into to show views, change flags or
 * close the page. As file chooser listener it stores the WebView's upload callbacks until
 * onActivityResult, a permission refusal or a cancel answers them.
 */
public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer,
        FileChooserClient.FileChooserListener {

    /**
     * Mode 1 hides the fake status bar view and makes the web content transparent; any other value
     * keeps the normal layout.
     */
    public static final int DEFAULT_DISPLAY_MODE = 0;

    protected String title;
    protected String url;

    /**
     * Fully qualified name of a class created by reflection with its no-argument constructor and
     * added as an extra JavaScript interface; if the class cannot be loaded or created, it is
     * skipped without a message.
     */
    protected String interfaceClassName;

    protected String backText;
    /**
     * When set, system back steps through the WebView history before it closes the activity.
     */
    protected boolean goBackInWebView;
    /**
     * Chooses how the request data reaches the page: true posts it through
     * WebViewHelper.postJsonData, false sends it as HTTP headers on loadUrl.
     */
    protected boolean useJsBridge;
    /**
     * In practice this decides whether the action bar is shown when not in full screen, and
     * onCreate forces it true whenever a title is given.
     */
    protected boolean autoShowLoading;
    protected boolean fullScreen;
    /**
     * Switched at runtime by the page through enableReloadWhenLogin; when true, a StringEvent with
     * what == 1 reloads the page.
     */
    protected boolean reloadOnLogin;
    /**
     * When true, onResume and onPause each run a script in the page so it can follow the activity
     * lifecycle.
     */
    protected boolean resumeOnPause;
    /**
     * Together with canInterceptBack and the absence of a load error, this hands back presses to a
     * page script instead of closing the activity.
     */
    protected boolean backPressEnabled;
    /**
     * A visible guide bar replaces the action bar: onCreate hides the action bar whenever this is
     * true.
     */
    protected boolean showGuideBar;
    protected int displayMode;
    protected String pageTag;
    /**
     * Defaults to true, so the head JSON is added to the request data and headers unless the
     * intent turns it off.
     */
    protected boolean sendHeadInfo = true;


    /**
     * Holds the entrance and source values read from the extras bundle; they stay unset when the
     * intent has no extras.
     */
    private SceneAdPath adPath;
    /**
     * 附带的额外参数
     */
    protected String extraParams;
    String pageParam;

    final String TAG = getClass().getSimpleName();
    /**
     * Primary JavaScript interface. Its unique flag identifies this page in the GenericEvent
     * exchange that decides which open page is current.
     */
    SceneSdkBaseWebInterface webInterface;

    /**
     * Taken from the pull-to-refresh wrapper. It is set to null on detach and on destroy, so the
     * code that runs later checks it before use.
     */
    ObservableWebView webView;
    ProgressBar progressBar;
    private CommonPullToRefreshWebView pullToRefreshView;
    private CommonErrorView errorView;
    private CommonPageLoading loadingPage;
    protected CommonActionBar actionBar;
    private KeyboardHeightAdjuster pageHelper;
    private ImageView backButton;
    TextView titleView;
    private IconImageView menuButton;

    /**
     * Single-Uri callback of the older chooser API; a non-null value is preferred over
     * filePathCallback when a photo is delivered.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Array callback of the newer chooser API, stored by onFileChooserRequest and cleared after a
     * photo is delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Cleared at the start of each load. While it is true, a refresh reloads the URL instead of
     * running a script, and back presses are not handed to the page.
     */
    boolean loadError = false;
    /**
     * Cleared at the start of each load; back presses go to the page script only while this is
     * true.
     */
    boolean canInterceptBack = false;
    boolean pageReady = false;

    /**
     * Bound to the main looper so the timeout and progress-hide tasks run on the UI thread.
     */
    Handler uiHandler;

    /**
     * Posted 30 seconds after a load starts and removed before every new post, so only the latest
     * load has a pending timeout.
     */
    Runnable loadTimeoutTask;
    /**
     * Posted 300 ms after progress reaches 100 to hide the progress bar.
     */
    private Runnable progressHideTask;

    private ViewGroup bannerContainer;
    private ViewGroup nativeAdGroup;

    private View webviewGuideBar;

    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    /**
     * Inflated from its stub only when the task view is requested and the award limit has not been
     * reached; otherwise it stays null.
     */
    WebTaskView webTaskView;
    private boolean showTaskView = false;
    /**
     * Lets onTaskPageFinished tell the first page finish from later ones.
     */
    private boolean taskViewShown = false;

    private DayRewardFloatView rewardFloatView;
    private ActionBarButtonController actionButtonController;

    /**
     * The close notice is sent after super.finish, from every finish call while adData is set;
     * onDestroy clears adData, so nothing is sent after destruction.
     */
    @Override
    public void finish() {
        super.finish();
        if (adData != null) {
            adData.notifyClose();
        }
    }

    /**
     * Taken from PendingHudongState once, at the end of onCreate.
     */
    private CloseAction adData;
    private ImageView outerCloseButton;

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshView != null) {
            pullToRefreshView.setEnableRefresh(enable);
        }
    }

    /**
     * A null bean shows nothing; otherwise each call opens a new dialog.
     */
    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleInfoBean) {
        if (adModuleInfoBean == null) {
            return;
        }
        //显示浮层
        DayRewardExitTipDialog dialog = new DayRewardExitTipDialog(this);
        dialog.show(adModuleInfoBean);
    }

    /**
     * A ViewStub can be inflated only once, so the inflated float view is cached and reused on
     * later calls; setAuto(false) is applied before the data each time.
     */
    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        if (rewardFloatView == null) {
            ViewStub viewStub = findViewById(R.id.day_reward_container);
            rewardFloatView = (DayRewardFloatView) viewStub.inflate();
        }
        rewardFloatView.setAuto(false);
        rewardFloatView.setData(bean);
    }

    /**
     * 广告容器，由布局中 fl_ad_container 控制
     */
    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /**
     * 原生信息流广告容器，由布局中 native_ad_group 控制
     */
    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    /**
     * Read once when the activity is created and passed to WebViewHelper.setupWebView.
     */
    final boolean adDebugEnabled = AdCoreConfig.isDebug();

    /**
     * These show and hide helpers take the activity as an argument so code holding only an
     * activity reference can toggle its views.
     */
    static void showWebView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.webView);
    }

    static void hideWebView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.hide(activity.webView);
    }

    static void showErrorView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.errorView);
    }

    static void hideErrorView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.hide(activity.errorView);
    }

    final void showActionBar() {
        StringDecoder.decode("");
        ViewUtils.show(actionBar);

    }

    final void hideActionBar() {
        StringDecoder.decode("");
        ViewUtils.hide(actionBar);
    }

    /**
     * 更新进度条，加载完成后延迟隐藏
     */
    static void updateProgress(CommonWebViewActivity activity, int progress) {
        // Example: progress 60 shows the bar and drops any pending hide; progress 100 schedules
        // the hide for 300 ms later, so the full bar stays briefly visible.
        activity.progressBar.setProgress(progress);
        if (progress >= 100) {
            if (activity.uiHandler != null && activity.progressHideTask != null) {
                activity.uiHandler.postDelayed(activity.progressHideTask, 300L);
            }
        } else {
            if (activity.uiHandler != null && activity.loadTimeoutTask != null) {
                activity.uiHandler.removeCallbacks(activity.progressHideTask);
            }
            ViewUtils.show(activity.progressBar);
        }
    }

    /**
     * 每次加载只上报一次页面加载结果
     */
    static void reportPageLoaded(CommonWebViewActivity activity, WebView view, boolean success) {
        // loadUrl clears statsReported, so each load sends one event at most. The duration is
        // measured from loadStartTime; a load started at 1000 and reported at 3500 gives 2500 ms.
        if (!activity.statsReported) {
            activity.statsReported = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), System.currentTimeMillis() - activity.loadStartTime);
            params.put(StringDecoder.decode(""), view.getUrl());
            params.put(StringDecoder.decode(""), success);
            StatisticsAgent.getInstance(activity.getApplicationContext()).track(StringDecoder.decode(""), params);
        }
    }

    static void onTaskPageFinished(CommonWebViewActivity activity, WebView view, String pageUrl) {
        // Example: the first finished page only sets taskViewShown; the second and later finishes
        // restart the task, so a page reached by navigation starts a new count.
        if (activity.showTaskView && activity.webTaskView != null) {
            //首次加载完成后不重新开始任务
            if (activity.taskViewShown) {
                activity.webTaskView.restartTask();
            }
            activity.taskViewShown = true;
        }
    }

    static void handleRefresh(CommonWebViewActivity activity) {
        if (activity.webView != null) {
            // After a failed load, a refresh reloads the whole URL; otherwise a script is run in
            // the page and the URL is not reloaded.
            if (activity.loadError) {
                activity.loadUrl();
            } else {
                WebViewHelper.evaluateJs(activity.webView, StringDecoder.decode(""));
            }
        }
    }

    /**
     * pageFailed, loadReported and statsReported are cleared at the start of every loadUrl call.
     */
    boolean pageFailed = false;

    /**
     * Time of the previous scroll event on the elapsedRealtime clock; zero until the first scroll.
     */
    private long lastProgressTime = 0;

    boolean loadReported = false;
    boolean statsReported = false;
    long loadStartTime;

    /**
     * Only the page that is current runs AdEvent scripts; onWebNotifyEvent updates this value.
     */
    private boolean isCurrentPage = true;

    /**
     * Replaced by the intent extras in onCreate; a missing or malformed colour falls back to the
     * default in the parse step.
     */
    private String titleBarColor = StringDecoder.decode("");
    private String titleTextColor = StringDecoder.decode("");
    private boolean statusBarTranslate = true;
    private boolean darkBackIcon = true;
    private View energyTip;
    private View energyCloseTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each extra has its own default when absent: the display mode falls back to
        // DEFAULT_DISPLAY_MODE and the booleans to the value given in each call.
        displayMode = intent.getIntExtra(StringDecoder.decode(""), DEFAULT_DISPLAY_MODE);
        title = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        sendHeadInfo = intent.getBooleanExtra(StringDecoder.decode(""), true);
        useJsBridge = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showGuideBar = intent.getBooleanExtra(StringDecoder.decode(""), false);
        backText = intent.getStringExtra(StringDecoder.decode(""));
        backPressEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        resumeOnPause = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        autoShowLoading = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraParams = intent.getStringExtra(StringDecoder.decode(""));
        goBackInWebView = intent.getBooleanExtra(StringDecoder.decode(""), false);
        pageParam = intent.getStringExtra(StringDecoder.decode(""));
        pageTag = intent.getStringExtra(StringDecoder.decode(""));
        interfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        showTaskView = intent.getBooleanExtra(StringDecoder.decode(""), false);
        titleBarColor = intent.getStringExtra(StringDecoder.decode(""));
        titleTextColor = intent.getStringExtra(StringDecoder.decode(""));

        darkBackIcon = intent.getBooleanExtra(StringDecoder.decode(""), true);
        statusBarTranslate = intent.getBooleanExtra(StringDecoder.decode(""), true);

        // A new SceneAdPath is always created, but its entrance and source are filled only when
        // the intent carries an extras bundle.
        adPath = new SceneAdPath();
        Bundle mBundle = intent.getExtras();
        if (mBundle != null) {
            String activityEntrance = mBundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String activitySource = mBundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            adPath.setActivityEntrance(activityEntrance);
            adPath.setActivitySource(activitySource);
        }

        // Registration happens before any event can matter to this page; onDestroy unregisters.
        EventBusUtil.register(this);
        if (fullScreen) {
            // requestWindowFeature has to run before setContentView, which is why full screen is
            // applied first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The flag is passed inverted to StatusBarUtil.setTranslate.
        StatusBarUtil.setTranslate(this,!statusBarTranslate);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        if (displayMode == 1) {
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }
        // The handler and both tasks are created before loadUrl, which removes and posts the
        // timeout task.
        pageHelper = new KeyboardHeightAdjuster(this);
        uiHandler = new Handler(Looper.getMainLooper());
        loadTimeoutTask = new PageLoadedTask(this);
        progressHideTask = new HideViewRunnable(this);
        actionBar = findViewById(R.id.actionbar);
        View fakeStatusView = findViewById(R.id.common_webview_fade_status);

        int statusBackColor;
        // Color.parseColor throws for a null or malformed string, and the catch replaces it with a
        // default colour.
        try {
            statusBackColor = Color.parseColor(titleBarColor);
        } catch (Exception e) {
            statusBackColor = Color.parseColor(StringDecoder.decode(""));
        }

        // The action bar and the fake status view get the same colour so the status area matches
        // the bar.
        actionBar.setBackgroundColor(statusBackColor);
        fakeStatusView.setBackgroundColor(statusBackColor);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fakeStatusView);
        actionBar.setTitle(title);
        int titleTextColorReal;

        try {
            titleTextColorReal = Color.parseColor(titleTextColor);
        } catch (Exception e) {
            titleTextColorReal = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.getTitle().setTextColor(titleTextColorReal);
        actionBar.getMenu().setTextColor(titleTextColorReal);

        // darkBackIcon defaults to true, so the black back icon is used unless the intent asks for
        // the white one.
        actionBar.getBackButton().setImageResource(darkBackIcon ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);

        actionBar.getTitle().setOnLongClickListener(new CopyAndroidIdLongClickListener(this));

        // Uses the same interception rule as onBackPressed but does not step through WebView
        // history: with no interception, it finishes at once.
        actionBar.setBackButtonOnClickListener(v -> {
            if (CommonWebViewActivity.this.backPressEnabled && webView != null && canInterceptBack && !loadError) {
                WebViewHelper.evaluateJs(webView, StringDecoder.decode(""));
            } else {
                finish();
            }
        });

        // The outer back button steps back through history first and only finishes when there is
        // nothing to go back to; after each step, the close button visibility is refreshed.
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView == null) {
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    //更新后退按钮的状态
                    updateBackButtonVisibility();
                } else {
                    finish();
                }
            }
        };
        closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        webviewGuideBar = findViewById(R.id.webview_guide_bar);

        titleView = findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        backButton = findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        outerCloseButton = findViewById(R.id.outter_webview_close_bt);
        outerCloseButton.setOnClickListener(closeClickListener);

        menuButton = findViewById(R.id.menu_img);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // A non-empty title forces the action bar on, unless full screen or the guide bar hides it
        // below.
        if (!TextUtils.isEmpty(title)) {
            autoShowLoading = true;
        }

        // Example: fullScreen hides the action bar, guide bar and fake status view; otherwise
        // showGuideBar=true shows the guide bar and hides the action bar, and showGuideBar=false
        // shows the action bar only when autoShowLoading is true.
        if (fullScreen) {
            hideActionBar();
            hideGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if (autoShowLoading && !showGuideBar) {
                showActionBar();
            } else {
                hideActionBar();
            }

            if (showGuideBar) {
                showGuideBarView(this);
            } else {
                hideGuideBar();
            }
        }

        errorView = findViewById(R.id.no_data_view);
        // The retry button on the error view starts a full new load.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
            }
        });
        loadingPage = findViewById(R.id.page_loading);
        pullToRefreshView = findViewById(R.id.webView);
        // Pull-to-refresh starts disabled; the page can enable it through enablePullToRefresh.
        enablePullToRefresh(false);
        pullToRefreshView.setOnRefreshListener(new CommonWebViewRefreshListener(this));
        webView = (ObservableWebView) pullToRefreshView.getRefreshableView();
        // Transparency needs the wrapper colour, the WebView colour and the alpha of the WebView's
        // background drawable all cleared.
        if (displayMode == 1) {
            //设置透明背景
            pullToRefreshView.setBackgroundColor(Color.TRANSPARENT);

            webView.setBackgroundColor(Color.TRANSPARENT);
            Drawable background = webView.getBackground();
            background.setAlpha(0);
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (webView != null) {
            // The activity is passed as the container so the interface can drive this page.
            webInterface = new SceneSdkBaseWebInterface(this, webView, this);
            webView.setJavascriptInterface(webInterface);

            // The named class needs a no-argument constructor; any failure while loading or
            // creating it is swallowed and the page loads without it.
            if (!TextUtils.isEmpty(interfaceClassName)) {
                try {
                    Class<?> theClass = Class.forName(interfaceClassName);
                    Object webInterface = theClass.newInstance();
                    webView.addJavascriptInterface(webInterface);
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
            }
            // The pair's first element is used as the JavaScript name and its second as the
            // interface class, which must have a (Context, WebView, IBaseWebViewContainer)
            // constructor; any exception is printed and the interface is left out.
            Pair customWebInterface = PendingHudongState.getInstance().takePendingWebInterface();
            if (customWebInterface != null && customWebInterface.second != null && customWebInterface.first != null) {
                try {
                    Class webInterfaceClass = (Class) customWebInterface.second;
                    BaseWebInterface webInterface = (BaseWebInterface) webInterfaceClass
                            .getDeclaredConstructor(Context.class, WebView.class, IBaseWebViewContainer.class)
                            .newInstance(CommonWebViewActivity.this, webView, CommonWebViewActivity.this);
                    webView.addJavascriptInterface(webInterface, (String) customWebInterface.first);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the interfaces are attached and before the chrome client, web client and
        // download listener are set.
        WebViewHelper.setupWebView(getApplicationContext(), webView, adDebugEnabled);

        CommonWebChromeClient chromeClient = new CommonWebChromeClient(this, this);
        webView.setWebChromeClient(chromeClient);
        CommonWebViewClient commonWebViewClient = new CommonWebViewClient(this);
        webView.setWebViewClient(commonWebViewClient);

        webView.setDownloadListener(new WebActivityDownloadListener(CommonWebViewActivity.this));

        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        //获取动态营销场景的广告容器
        bannerContainer = findViewById(R.id.fl_ad_container);
        nativeAdGroup = findViewById(R.id.native_ad_group);

        // Scrolls and taps on the page move the task timer forward: each tap adds 1000 ms and
        // scrolls go through onScrollChanged.
        if (showTaskView && !AwardLimitReporter.isLimitReached()) {
            if (webTaskView == null) {
                ViewStub viewStub = findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub);
                webTaskView = (WebTaskView) viewStub.inflate();
                webView.setOnScrollChangedCallback(new ActivityWebViewListener(this));
                webView.setCustomOncliclListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        webTaskView.advanceTime(1000L);
                    }
                });
            }
            webTaskView.setVisibility(View.VISIBLE);
            AutoCloseTimer.create(new ActivityHolder(this));
        }
        // The first load starts only after the views, interfaces, clients and handler tasks all
        // exist.
        loadUrl();
        ListenerRegistry.getInstance(getApplicationContext()).register(StringDecoder.decode(""), new HudongAdShowListener(this));
        // The ad data is taken after the first load has started; finish reports the close to it.
        adData = PendingHudongState.getInstance().takeHudongAdData();
    }

    protected void loadUrl() {
        // The timing and report flags are reset before the null check, so they are cleared even
        // when no load can start.
        loadStartTime = System.currentTimeMillis();
        loadReported = false;
        statsReported = false;
        pageFailed = false;
        //如果webView为空，不再去执行后面的业务逻辑
        if (webView != null && webInterface != null) {
            canInterceptBack = false;
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView(this);
            // A reload shows the action bar again when it applies, in case a page hid it.
            if (!fullScreen && autoShowLoading) {
                showActionBar();
            }
            if (uiHandler != null && loadTimeoutTask != null) {
                // Removing before posting keeps repeated reloads from stacking timeouts: 30 * 1000
                // gives one 30000 ms timer per load.
                uiHandler.removeCallbacks(loadTimeoutTask);
                uiHandler.postDelayed(loadTimeoutTask, 30 * 1000);
            }

            try {
                JSONObject data = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();

                // The head JSON gets the request header string as a field. It is then put into the
                // request data and, serialized, into the headers map, and the request header is
                // also added to both.
                if (sendHeadInfo) {
                    JSONObject head = NetSeverUtils.getPheadJson(getApplicationContext());
                    head.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                    data.put(StringDecoder.decode(""), head);
                    headers.put(StringDecoder.decode(""), head.toString());
                    //添加一些公共参数
                    data.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader());
                    headers.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                    StringDecoder.decode("");
                    headers.get(StringDecoder.decode(""));
                }

                // extraParams must be a JSON object string, and its keys overwrite data keys of
                // the same name. Malformed JSON throws here, so the catch skips the load and the
                // loading page stays until the timeout task runs.
                if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                    // 额外信息加入requestParams
                    JSONObject extraObject = new JSONObject(extraParams);
                    Iterator<String> keys = extraObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = extraObject.get(key);
                        data.put(key, value);
                    }
                }

                if (useJsBridge) {
                    WebViewHelper.postJsonData(webView, url, data);
                } else {
                    String params = data.toString();
                    // If the serialized data is empty or matches the fixed comparison string, the
                    // plain URL is loaded without headers; otherwise the headers map goes with the
                    // request. Both branches also pass the call to SensorsDataAutoTrackHelper.
                    if (TextUtils.isEmpty(params) || params.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        webView.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The URL visit is tracked even when the WebView or interface is null and no load started.
        if (url != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), url);
            StatisticsAgent.getInstance(getApplicationContext()).track(StringDecoder.decode(""), params);
        }
    }

    static void showGuideBarView(CommonWebViewActivity activity) {
        StringDecoder.decode("");
        ViewUtils.show(activity.webviewGuideBar);
    }

    public void hideGuideBar() {
        StringDecoder.decode("");
        ViewUtils.hide(webviewGuideBar);
    }

    /**
     * The close button is shown only while the WebView has history to go back to.
     */
    final void updateBackButtonVisibility() {
        if (webView == null) {
            return;
        }
        //如果能够回退，就显式退出按钮
        if (webView.canGoBack()) {
            outerCloseButton.setVisibility(View.VISIBLE);
        } else {
            outerCloseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 10000 is the gallery pick started by onFileChooserRequest, and 10001 is the
        // camera. Image work runs on a worker thread, and the callbacks are answered from that
        // thread.
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = null;
                        if (requestCode == 10000) {
                            //选择照片
                            if (intent.getData() != null) {
                                imagePath = ImageFileUtils.getFilePath(getApplicationContext(), intent.getData());
                            }
                        } else {
                            //使用相机
                            String photoPath = String.valueOf(Environment.getExternalStorageDirectory()) + (String) null;
                            File image = new File(photoPath);
                            if (image.exists() && image.isFile()) {
                                imagePath = image.getPath();
                            }
                        }
                        Uri photoUri = null;
                        if (imagePath != null) {
                            // The image is decoded at no more than about 1280x1280 and inserted
                            // into MediaStore; the returned content Uri is what reaches the page.
                            Bitmap bitmap = ImageFileUtils.decodeSampledBitmap(imagePath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                photoUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecoder.decode("") + System.currentTimeMillis(), null));
                            }
                        }
                        // If no image was produced, both callbacks receive null. Otherwise the
                        // single-Uri callback gets the Uri when it is set, else the array callback
                        // gets a one-element array, and the callback used is cleared.
                        if (fileCallback != null || filePathCallback != null) {
                            if (photoUri == null) {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(null);
                                }
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(null);
                                }
                            } else {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(photoUri);
                                    fileCallback = null;
                                } else {
                                    filePathCallback.onReceiveValue(new Uri[]{photoUri});
                                    filePathCallback = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            try {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFileChooserRequest(ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored first so onActivityResult can answer it later.
        this.filePathCallback = filePathCallback;
        // Only URLs containing the fixed substring open a picker. With the permission granted, the
        // gallery opens under request code 10000; without it, both callbacks get null and a toast
        // is shown. For other URLs the callback is only stored.
        if (url.contains(StringDecoder.decode(""))) {
            int permission = ContextCompat.checkSelfPermission(this, StringDecoder.decode(""));
            if (permission == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(""));
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
                startActivityForResult(intent, 10000);
            } else {
                //没有权限时直接返回空结果
                try {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                    }
                    if (this.filePathCallback != null) {
                        this.filePathCallback.onReceiveValue(null);
                    }
                } catch (Exception ignored) {
                }
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // Only stores the callback; onActivityResult answers it when a pick or capture returns.
        this.fileCallback = uploadFile;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent event) {
        if (event != null && webView != null) {
            // what == 1 marks a change of user data; the page reloads only if it has enabled
            // reloadOnLogin.
            if (event.getWhat() == 1) {
                //用户信息变化
                if (reloadOnLogin) {
                    loadUrl();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(AdEvent event) {
        if (isCurrentPage && event != null && webView != null) {
            // what == 0 carries a name and value that WebViewHelper.fillPlaceholders puts into a
            // script template; only the current page runs the result.
            if (event.getWhat() == 0) {
                StringPair stringPair = event.getData();
                StringDecoder.decode("");
                stringPair.getValue();
                WebViewHelper.evaluateJs(webView, WebViewHelper.fillPlaceholders(StringDecoder.decode(""), stringPair.getName(), stringPair.getValue()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(GenericEvent event) {
        if (event != null && webView != null) {
            // onResume posts this event with the page's own flag, and each open page compares it
            // with its own. The last page resumed becomes current and the others stop taking
            // AdEvent scripts; null data or a missing interface counts as current.
            if (event.getWhat() == 0) {
                if (webInterface != null && event.getData() != null) {
                    isCurrentPage = webInterface.getUniqueFlag().equals(event.getData());
                } else {
                    isCurrentPage = true;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshView != null) {
            // finishRefresh(true) ends any running pull-to-refresh animation; loadUrl also calls
            // this when a new load starts.
            pullToRefreshView.finishRefresh(true);
        }
    }

    @Override
    public void setActionButtons(final String actionButtonsJson) {
        // Calls after destruction are ignored, so late page callbacks cannot touch released views.
        if (isDestroyed()) {
            return;
        }
        // The controller is created on the first call and reused, and onDestroy releases it.
        if (actionButtonController == null) {
            actionButtonController = new ActionBarButtonController(getApplicationContext());
        }
        // The JSON is parsed with fastjson into ActionBarButtonList, and the buttons are placed in
        // the action bar's menu container, tied to the WebView.
        ActionBarButtonList actionBarButtonList = JSON.parseObject(actionButtonsJson, ActionBarButtonList.class);
        actionButtonController.setupButtons(actionBarButtonList, actionBar.getMenuContainer(), webView);
    }

    @Override
    public void showLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.show(loadingPage);
    }

    public void showTaskTip(int status) {
        // Each call moves the task timer forward by 500 ms; the status value does not change the
        // amount.
        webTaskView.advanceTime(500L);
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshView != null) {
            pullToRefreshView.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (webTaskView != null) {
            webTaskView.pauseTask();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView, interface, views, handler callbacks, keyboard helper and button
        // controller, and drops adData so a later finish sends no close notice. It ends by
        // unregistering from EventBus.
        super.onDestroy();
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks(loadTimeoutTask);
            uiHandler.removeCallbacks(progressHideTask);
            // removeCallbacksAndMessages(null) also clears any other posted runnables, such as a
            // pending progress hide.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        loadTimeoutTask = null;
        if (pageHelper != null) {
            pageHelper.detach();
            pageHelper = null;
        }

        if (actionButtonController != null) {
            actionButtonController.destroy();
            actionButtonController = null;
        }

        if (adData != null) {
            adData = null;
        }

        EventBusUtil.unregister(this);

    }

    @Override
    public void onBackPressed() {
        // Back presses are checked in order: first a page script when interception is allowed,
        // then WebView history when goBackInWebView is set, and finally the default back, which
        // closes the activity.
        if (backPressEnabled && webView != null && canInterceptBack && !loadError) {
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(""));
        } else if (goBackInWebView && webView.canGoBack()) {
            webView.goBack();
            //更新后退按钮的状态
            updateBackButtonVisibility();
        } else {
            if (backText != null) {
                TextUtils.isEmpty(backText.trim());
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Posting the page's unique flag makes this page current and marks other open pages as not
        // current through onWebNotifyEvent.
        super.onResume();
        if (webInterface!=null) {
            String uniqueFlag = webInterface.getUniqueFlag();
            if (uniqueFlag != null) {
                GenericEvent event = new GenericEvent(0, uniqueFlag);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            }
        }
        // The page is told about resume only when it has enabled this with enableOnResumeOnPause.
        if (resumeOnPause) {
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(""));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The matching pause script runs only under the same flag as the resume script.
        if (resumeOnPause) {
            WebViewHelper.evaluateJs(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Example: scroll events 40 ms apart add 200 ms to the task timer (40 * 5), while a gap of 150
     * ms adds nothing and only records the new time. The first scroll has a large gap from 0, so
     * it adds nothing.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        long currentTime = SystemClock.elapsedRealtime();
        long interval = currentTime - lastProgressTime;
        //连续滚动时推进任务时间
        if (interval <= 100) {
            webTaskView.advanceTime(interval * 5L);
        }
        lastProgressTime = currentTime;
    }


    @Override
    public void updateTipStatus(final int recommendStatus) {
        // Status 1 adds the energy tip to the content view of AdCoreConfig's current activity, and
        // status 3 adds a full-screen close tip to the top activity, which hides when tapped.
        // Status 2 hides the tip, 4 hides the close tip, and any other value hides both. Hiding
        // sets GONE and does not remove the views, and each 1 or 3 adds a new view that replaces
        // the stored reference.
        switch (recommendStatus) {
            case 1:
                try {
                    Activity activity = AdCoreConfig.getCurrentActivity();
                    View decorRoot = activity.findViewById(android.R.id.content);
                    if (decorRoot instanceof ViewGroup) {
                        energyTip = View.inflate(CommonWebViewActivity.this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ViewGroup root = (ViewGroup) decorRoot;
                        root.addView(energyTip, params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                //隐藏提示框
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    View decorRoot = activity.findViewById(android.R.id.content);
                    if (decorRoot instanceof ViewGroup) {
                        energyCloseTip = View.inflate(CommonWebViewActivity.this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (energyCloseTip != null) {
                                    energyCloseTip.setVisibility(View.GONE);
                                }
                            }
                        });
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup root = (ViewGroup) decorRoot;
                        root.addView(energyCloseTip, params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return CommonWebViewActivity.this;
    }

    /**
     * Empty on purpose of the interface contract here; the page loading view is used through
     * showLoadingPage and hideLoadingPage.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.hide(loadingPage);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * These setters let the page change behaviour at runtime; each flag is read again at the next
     * login event, back press, resume or pause.
     */
    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        this.reloadOnLogin = enabled;
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        this.backPressEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        this.resumeOnPause = enabled;
    }
}
