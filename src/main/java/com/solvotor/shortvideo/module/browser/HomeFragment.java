/*
 * A tab page that switches between a native home area and an embedded WebView browser. One flag,
 * webShown, decides which side is visible, and refreshViews applies it to the WebView, the
 * activity's top bar and the container that holds the child HomeInnerFragment. onCreateView sets
 * up the WebView once and posts it to the default EventBus. It also posts each URL as loading
 * starts and the loading progress. onUrlLoadEvent loads a requested URL and switches to the
 * browser. Back and forward walk the WebView history first, then fall back to closing or reopening
 * the browser, and onActivityResult answers the page's file chooser.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obrifen.server.ctsdeceit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.web.WebViewHelper;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.base.BaseFragment;

import unnamed.EventDbHelper;
import unnamed.StringHelper;
import unnamed.UrlLoadEvent;

public class HomeFragment extends BaseFragment {

    /**
     * Argument key that onAttach reads the tab index from; the index is appended to
     * FRAGMENT_TAG_PREFIX to build the child fragment tag, so index 2 gives the prefix followed by
     * "2".
     */
    public static final String ARG_TAB_INDEX = StringDecoder.decode("");
    /**
     * Back stack entry name used when onUrlLoadEvent swaps the inner fragment; pops use flag -1,
     * which has the inclusive bit set, so popping by this name also removes the named entry
     * itself.
     */
    public static final String BACK_STACK_NAME = StringDecoder.decode("");
    private static final String FRAGMENT_TAG_PREFIX = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Assigned only in onCreateView; every method that touches it needs the view to have been
     * created first.
     */
    private WebView webView;

    private FrameLayout bottomContainer;

    private int tabIndex;
    private View topBar;
    private View rootView;
    private ViewGroup innerContainer;

    /**
     * Set by onShowFileChooser and answered in onActivityResult under request code 13.
     */
    private ValueCallback<Uri[]> filePathCallback;
    public WebView getWebView() {
        return webView;
    }

    /**
     * Stops the page, shows the home area again, then pops back to before the entry pushed by
     * onUrlLoadEvent, restoring the container content it replaced.
     */
    public void closeWeb() {
        webView.stopLoading();
        this.webShown = false;
        refreshViews();
        getChildFragmentManager().popBackStackImmediate(BACK_STACK_NAME, -1);
    }

    /**
     * True whenever the browser is visible, even with no WebView history, because goBack then
     * closes the browser instead.
     */
    public boolean canGoBack() {
        return this.webShown;
    }

    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWeb();
        }
    }

    public void setTopBar(View topBar) {
        this.topBar = topBar;
    }

    /**
     * Looks up the top bar from the host activity only when setTopBar gave none, and gives up
     * quietly when the activity is gone; the hidden WebView is paused and resumed again when
     * shown.
     */
    public void refreshViews() {
        if (topBar == null && isAdded()) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            topBar = activity.findViewById(R.id.aqe);
        }
        if (this.webShown) {
            webView.setVisibility(View.VISIBLE);
            webView.onResume();
            topBar.setVisibility(View.VISIBLE);
            innerContainer.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            webView.onPause();
            topBar.setVisibility(View.GONE);
            innerContainer.setVisibility(View.VISIBLE);
        }
    }

    public FrameLayout getBottomContainer() {
        return bottomContainer;
    }

    /**
     * The single switch between browser and home; it is saved and restored under the key
     * "webShown".
     */
    private boolean webShown = false;
    /**
     * Set once the layout is inflated; onActivityCreated adds the inner fragment only after this.
     */
    private boolean viewCreated = false;

    public HomeFragment() {
        StringDecoder.decode("");
    }

    /**
     * Adds a HomeInnerFragment to the container under the prefix+tabIndex tag, but only when the
     * page is visible, the view exists and no fragment with that tag is already attached, so
     * recreation adds no duplicate.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && viewCreated) {
            Fragment fragment;
            BaseFragment home;
            StringHelper.newBuilderAfterCheck("")
                    .append(StringDecoder.decode(""))
                    .append(getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREFIX + tabIndex))
                    .append(StringDecoder.decode(""))
                    .append(tabIndex)
                    .toString();
            fragment = getChildFragmentManager().findFragmentByTag(StringHelper.newBuilderFrom(FRAGMENT_TAG_PREFIX)
                    .append(tabIndex).toString());
            if (fragment == null) {
                home = new HomeInnerFragment();
                getChildFragmentManager().beginTransaction()
                        .add(R.id.axu, home, StringHelper.newBuilderFrom(FRAGMENT_TAG_PREFIX).append(tabIndex).toString())
                        .commit();
            }
        }
    }

    /**
     * Request code 13 is the one onShowFileChooser starts the picker with.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 13){
            if (filePathCallback != null){
                // Stays null when no data came back, which tells the WebView that nothing was
                // chosen.
                Uri[] result = null;
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // A multi-select result carries one URI per clip item, e.g. three picked
                    // images give an array of three.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            result[i] = item.getUri();
                        }
                    }
                    // When the intent also carries a single data string, that one URI replaces the
                    // clip list.
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // A cancelled chooser still has to be answered, otherwise the page cannot pick files again
                filePathCallback.onReceiveValue(result);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The tab index stays 0 when the arguments or the key are absent.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_TAB_INDEX)) {
                this.tabIndex = getArguments().getInt(ARG_TAB_INDEX);
            }
        }
    }


    /**
     * Returns true when the press was used: first WebView history, then closing the browser, then
     * the named child back stack; false lets the host handle it.
     */
    public boolean onBackPressed() {
        if (this.webShown) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeWeb();
            }
            return true;
        } else if (isAdded()) {
            return getChildFragmentManager()
                    .popBackStackImmediate(BACK_STACK_NAME, -1);
        } else {
            return false;
        }
    }

    /**
     * The root view is cached, so the WebView and its loaded page survive view recreation, and
     * only the first call configures it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.de, container, false);
            ButterKnife.bind(this, rootView);
            innerContainer = rootView.findViewById(R.id.axu);
            viewCreated = true;
            webView = rootView.findViewById(R.id.ay1);
            WebSettings settings = webView.getSettings();
                // HTTPS pages will not load plain HTTP subresources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Cached resources are used even when expired; the network is used only for what is
            // not cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // Links that ask for a new window load in this same WebView.
            settings.setSupportMultipleWindows(false);
            settings.setGeolocationEnabled(true);

            settings.setGeolocationDatabasePath(getActivity().getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
            settings.setSaveFormData(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setAppCachePath(getActivity().getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
            settings.setUseWideViewPort(true);
            // The text zoom is stored as a string percentage, so a stored "120" shows text at 120
            // percent; a value that is not an integer makes Integer.valueOf throw
            // NumberFormatException here.
            String textZoom = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(StringDecoder.decode(""),StringDecoder.decode(""));
            settings.setTextZoom(Integer.valueOf(textZoom));
            webView.setWebChromeClient(new WebkitChromeClient());
            webView.setWebViewClient(new WebViewClient() {

                // Drops the history left from before a newly requested URL
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The flag is set by onUrlLoadEvent; clearing after the load finishes leaves
                    // the new page as the oldest history entry, so Back cannot return to pages
                    // from before the request.
                    if (clearHistoryOnLoad) {
                        webView.clearHistory();
                        clearHistoryOnLoad = false;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Subscribers to String events learn each URL as it starts loading.
                    org.greenrobot.eventbus.EventBus.getDefault().post(url);
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                // Returning true stops the WebView from loading the URL. URLs matching neither
                // decoded prefix go to an external activity; if none can start, a toast shows and
                // the checks continue. WebViewHelper may then claim the URL, invalid URLs are
                // dropped, and anything left loads here.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (!url.startsWith(StringDecoder.decode("")) && !url.startsWith(StringDecoder.decode(""))) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(StringDecoder.decode(""));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With component and selector cleared, only the action, category and
                            // data decide which app receives the URL.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showSingleToast(getContext(), StringDecoder.decode(""));
                        }
                    }
                    if (WebViewHelper.openExternalUrl(getContext(), url)) {
                        return true;
                    }

                    if (!URLUtil.isValidUrl(url)) {
                        return true;
                    }

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return false;
                }
            });
            // Returning false lets every touch still reach the WebView.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    return false;
                }
            });
            // Restores the back-forward list and the visible mode; refreshViews below applies the
            // mode.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
                webShown = savedInstanceState.getBoolean("webShown");
            }
            // Subscribers to WebView events receive this instance once, when the view is first
            // built.
            org.greenrobot.eventbus.EventBus.getDefault().post(webView);
            bottomContainer = rootView.findViewById(R.id.oa);
            refreshViews();
        }
        return rootView;
    }

    /**
     * Set by onUrlLoadEvent and cleared by the next onPageFinished.
     */
    private boolean clearHistoryOnLoad=false;

    /**
     * Loads the URL and switches to the browser; with addToBackStack the container's content is
     * replaced by the tagged HomeInnerFragment, or a new one, under BACK_STACK_NAME, so closeWeb
     * and onBackPressed can pop it back.
     */
    public void onUrlLoadEvent(UrlLoadEvent event) {
        String url = event.url;
        this.clearHistoryOnLoad = true;
        webView.loadUrl(url);
        // Hands the same WebView and URL to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        this.webShown = true;
        refreshViews();
        if (event.addToBackStack) {
            Fragment f = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREFIX + tabIndex);
            if (f == null) {
                f = new HomeInnerFragment();
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.axu, f, StringHelper.newBuilderFrom(FRAGMENT_TAG_PREFIX).append(tabIndex).toString())
                    .addToBackStack(BACK_STACK_NAME)
                    .commit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Saves the WebView history and the visible mode, which onCreateView reads back only when it
     * builds a new root view.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
        outState.putBoolean("webShown", webShown);
    }

    /**
     * True when the home area is shown but the WebView still holds a page, which goForward then
     * just shows again, or when the WebView has a forward entry.
     */
    public boolean canNavigateForward() {
        return ((!this.webShown && !TextUtils.isEmpty(webView.getUrl()))
                || webView.canGoForward());
    }

    public boolean isHomeShown() {
        return !this.webShown;
    }

    /**
     * From home this only shows the browser with the page it already holds, without navigating.
     */
    public void goForward() {
        if (this.webShown) {
            webView.goForward();
        } else {
            this.webShown = true;
            refreshViews();
        }
    }

    /**
     * Relays loading progress on the EventBus, records titled pages in history, and opens an image
     * picker for file inputs.
     */
    private class WebkitChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Posted as an Integer from 0 to 100, so subscribers to Integer events receive each
            // step.
            org.greenrobot.eventbus.EventBus.getDefault().post(newProgress);
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty titles are skipped, as are titles containing either decoded substring; every
            // other title is stored with the current URL.
            if (!title.equals("")) {
                if (!title.contains(StringDecoder.decode("")) && !title.contains(StringDecoder.decode(""))) {
                    EventDbHelper.getInstance(getActivity()).insertRecord(view.getUrl(), title);
                }
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            HomeFragment.this.filePathCallback = filePathCallback;

            Intent intent = new Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(intent,13);
            return true;
        }
    }
}
