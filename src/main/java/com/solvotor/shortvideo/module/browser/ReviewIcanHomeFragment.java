/*
 * Hosts a browser page made of two stacked layers: a grid fragment (ReviewIcanInnerFragment) in
 * the inner container, and a WebView that covers the grid once a URL is loaded. The webActive flag
 * picks which layer shows, and updateVisibility applies it, also pausing or resuming the WebView
 * and toggling an overlay taken from the activity. onUrlLoadEvent opens the web layer and marks
 * history for clearing when that page finishes. goBack, onBackPressed and closeWeb step back
 * through web history before returning to the grid. WebView history and the flag survive
 * recreation through onSaveInstanceState and the restore in onCreateView.
 */
package com.solvotor.shortvideo.module.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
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
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventDbHelper;
import unnamed.StringHelper;
import unnamed.UrlLoadEvent;

public class ReviewIcanHomeFragment extends BaseFragment {

    /**
     * Argument key under which the host passes this page's position; onAttach reads it.
     */
    public static final String ARG_INDEX = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Name given to child back-stack entries. Popping with flags -1 includes the bit for
     * POP_BACK_STACK_INCLUSIVE, so the named entry itself is popped too.
     */
    public static final String BACK_STACK_TAG = StringDecoder.decode("");

    /**
     * Prefix for child fragment tags; the position is appended to it. For example, position 2
     * gives the prefix followed by "2", so each page's grid fragment has its own tag.
     */
    private static final String childTagPrefix = StringDecoder.decode("");

    private View rootView;
    private ViewGroup innerContainer;

    private WebView webView;
    private View overlayView;

    private FrameLayout containerLayout;

    /**
     * Page index from the arguments; it stays 0 when no index was supplied.
     */
    private int position;

    /**
     * Set once the view has been inflated; onActivityCreated adds the grid fragment only after
     * this.
     */
    private boolean isViewReady = false;

    /**
     * Set by onUrlLoadEvent and cleared in onPageFinished, so history is wiped once, right after
     * the newly requested page finishes.
     */
    private boolean clearHistoryPending;

    /**
     * True while the WebView layer is shown over the grid. It drives updateVisibility and all back
     * handling.
     */
    private boolean webActive = false;

    public ReviewIcanHomeFragment () {
        StringDecoder.decode("");
        clearHistoryPending = false;
    }

    /**
     * Moves forward in web history when the web layer is showing. Otherwise it only reveals the
     * web layer again, with whatever page the WebView last held.
     */
    public void goForward() {
        if (webActive) {
            webView.goForward();
        } else {
            webActive = true;
            updateVisibility();
        }
    }

    /**
     * True when the grid layer is visible rather than the page.
     */
    public boolean isInnerShown () {

        return !webActive;
    }

    /**
     * A back press counts as consumable only while the web layer is shown. In the grid layer this
     * returns false, even if the child back stack has entries.
     */
    public boolean canGoBack () {
        if (webActive) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Steps back in web history, or closes the web layer when already at the start. Needs the view
     * to have been created, since webView is assigned only in onCreateView.
     */
    public void goBack () {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWeb();
        }
    }

    /**
     * True when the grid is showing but the WebView still holds a URL, so goForward can reveal it,
     * or when web history has a forward entry.
     */
    public boolean canNavigate() {

        return (!webActive && !TextUtils.isEmpty(webView.getUrl())) || webView.canGoForward();
    }

    public FrameLayout getContainerLayout() {

        return containerLayout;
    }

    public WebView getWebView() {

        return webView;
    }

    /**
     * Adds the grid fragment into the inner container only if this page is visible to the user and
     * the view exists. The tag lookup first prevents a second copy when one is already registered
     * after recreation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && isViewReady) {
            StringBuilder builder = StringHelper.newBuilderFrom("").append(StringDecoder.decode(""));
            builder.append(getChildFragmentManager().findFragmentByTag(childTagPrefix + position))
                    .append(StringDecoder.decode("")).append(position)
                    .toString();
            if (getChildFragmentManager().findFragmentByTag(StringHelper.newBuilderFrom(childTagPrefix).append(position).toString()) == null) {
                Fragment fragment = new ReviewIcanInnerFragment();
                getChildFragmentManager().beginTransaction().add(R.id.axu, fragment, StringHelper.newBuilderFrom(childTagPrefix).append(position).toString()).commit();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the page position before the view is created. Without the key, position stays 0 and
     * tags end in "0".
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null && getArguments().containsKey(ARG_INDEX)) {
            position = getArguments().getInt(ARG_INDEX);
        }
    }

    /**
     * Returns true when the press was handled. In the web layer it goes back a page or closes the
     * web. In the grid layer it pops child entries up to and including BACK_STACK_TAG and returns
     * whether anything was popped.
     */
    public boolean onBackPressed() {
        if (webActive) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeWeb();
            }
            return true;
        } else if (isAdded()) {
            return getChildFragmentManager().popBackStackImmediate(BACK_STACK_TAG, -1);
        }
        return false;
    }

    /**
     * Inflates and configures only once. Later calls return the cached rootView, so the same
     * WebView and its loaded page are kept across view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.de, container, false);
            ButterKnife.bind(this, rootView);
            innerContainer = rootView.findViewById(R.id.axu);
            isViewReady = true;
            webView = rootView.findViewById(R.id.ay1);

            // Enables JavaScript, file access, pinch zoom without on-screen controls, geolocation,
            // DOM storage, databases and app cache, and serves cached content before going to the
            // network.
            WebSettings webSettings = webView.getSettings();

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            webSettings.setJavaScriptEnabled(true);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webSettings.setAllowFileAccess(true);

            webSettings.setSupportZoom(true);

            webSettings.setBuiltInZoomControls(true);

            webSettings.setDisplayZoomControls(false);

            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webSettings.setSupportMultipleWindows(false);

            webSettings.setGeolocationEnabled(true);
            // The geolocation database and the app cache live in private app directories obtained
            // through getDir.
            webSettings.setGeolocationDatabasePath(getActivity().getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());

            webSettings.setSaveFormData(true);

            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);

            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
            String appCacheDir = getActivity().getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCacheDir);

            webSettings.setUseWideViewPort(true);
            // Text zoom is a percentage stored as a string preference and parsed with
            // Integer.valueOf; a non-numeric stored value throws NumberFormatException here.
            webSettings.setTextZoom(Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(StringDecoder.decode(""), StringDecoder.decode(""))));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress is posted as a bare Integer, so EventBus subscribers receive it by
                    // matching that type.
                    EventBus.getDefault().post(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Records the URL and title in history through EventDbHelper unless the title
                    // is empty or contains either of the two decoded strings.
                    if (!title.equals("") && !title.contains(StringDecoder.decode("")) && !title.contains(StringDecoder.decode(""))) {
                        EventDbHelper.getInstance(getActivity()).insertRecord(view.getUrl(), title);
                    }
                    super.onReceivedTitle(view, title);
                }
            });
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The starting URL is posted as a plain String event.
                    EventBus.getDefault().post(url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // URLs handed to another app are consumed, and so are invalid URLs, so the
                    // WebView loads neither. Any other valid URL loads in place because false is
                    // returned.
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

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Drops the history left behind when onUrlLoadEvent started a new load
                    if (clearHistoryPending) {
                        webView.clearHistory();
                        clearHistoryPending = false;
                    }
                }
            });
            // Returning false leaves every touch to the WebView's own scrolling and clicks.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    motionEvent.getRawX();
                    motionEvent.getRawY();
                    return false;
                }
            });

            // On recreation, restores web history and the layer flag saved by onSaveInstanceState;
            // the "webActive" key must match the one written there.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
                webActive = savedInstanceState.getBoolean("webActive");
            }
            // Posts the WebView itself on the EventBus so subscribers can get a reference to it.
            EventBus.getDefault().post(webView);
            containerLayout = rootView.findViewById(R.id.oa);

            // Applies the restored or default layer. This needs innerContainer and webView, which
            // are assigned above.
            updateVisibility();
        }

        return rootView;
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
     * Saves WebView history and the layer flag, which onCreateView reads back. Requires the view
     * to exist, since webView is set only there.
     */
    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
        outState.putBoolean("webActive", webActive);
    }

    /**
     * Loads the URL and shows the web layer. clearHistoryPending makes onPageFinished wipe earlier
     * history, so going back from this page closes the web layer instead of returning to a
     * previous site. With addToBackStack set, it also replaces the inner container with the
     * existing or a new grid fragment under the page tag, recorded as BACK_STACK_TAG, which
     * closeWeb later pops.
     */
    public void onUrlLoadEvent(UrlLoadEvent event) {
        String url = event.url;
        clearHistoryPending = true;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        webActive = true;
        updateVisibility();
        if (event.addToBackStack) {
            Fragment fragment =
                getChildFragmentManager().findFragmentByTag(childTagPrefix + position);
            if (fragment == null) {
                fragment = new ReviewIcanInnerFragment();
            }
            getChildFragmentManager().beginTransaction().replace(R.id.axu, fragment, StringHelper.newBuilderFrom(childTagPrefix).append(position).toString()).addToBackStack(BACK_STACK_TAG).commit();
        }
    }

    /**
     * Looks up the overlay from the activity on first use once the fragment is attached;
     * setOverlayView can supply it beforehand to skip the lookup. It then shows either the WebView
     * with the overlay or the grid container. Pausing the hidden WebView stops its extra
     * processing such as animations.
     */
    public void updateVisibility() {
        if (overlayView == null && isAdded()) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            overlayView = activity.findViewById(R.id.aqe);
        }
        if (webActive) {
            webView.setVisibility(View.VISIBLE);
            webView.onResume();
            overlayView.setVisibility(View.VISIBLE);
            innerContainer.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            webView.onPause();
            overlayView.setVisibility(View.GONE);
            innerContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setOverlayView(View overlay) {
        overlayView = overlay;
    }

    /**
     * Stops any load in progress, returns to the grid layer, and pops child entries up to and
     * including BACK_STACK_TAG.
     */
    public void closeWeb() {
        webView.stopLoading();
        webActive = false;
        updateVisibility();
        getChildFragmentManager().popBackStackImmediate(BACK_STACK_TAG, -1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }
}
