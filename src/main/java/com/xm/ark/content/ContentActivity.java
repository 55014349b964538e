/*
 * Hosts one content page. onCreate and onNewIntent read a title, a content id and a session id
 * from the intent extras. updateViews then sets the action-bar title and, when a content id is
 * present, fetchContentConfig requests the config over Volley. A non-null config goes to
 * showContent, which picks a fragment by the config's type and platform and swaps it into the
 * content container. Loading and error views are toggled both here and by the fragment through the
 * IPluginViewState callbacks; the error view's refresh button repeats the fetch, and finish can
 * return to another task of this app.
 */
package com.xm.ark.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentConfigPlatform;
import com.xm.ark.content.base.model.ContentConfigType;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.widget.CommonActionBar;
import com.solvotor.shortvideo.StringDecoder;

public class ContentActivity extends BaseActivity implements IPluginViewState {

    private CommonActionBar actionBar;

    private View loadingView;

    private CommonErrorView errorView;

    /**
     * When this is empty or missing, updateViews makes no config request.
     */
    private String contentId;

    private String title;

    /**
     * Passed to the network controller and copied onto each fetched config, so the built fragment
     * sees the same session.
     */
    private String sessionId;
    /**
     * Read from an extra in onCreate only, never in onNewIntent; finish clears it, so the
     * return-to-app step runs at most once per activity.
     */
    private boolean returnToApp = false;

    public static void showContent(final ContentActivity activity, ContentConfig config) {
        // With a null config the spinner is replaced by the error view and no fragment is loaded.
        if (config == null) {
            ViewUtils.hide(activity.loadingView);
            ViewUtils.show(activity.errorView);

        } else {
            String type = config.type;
            String platform = config.platform;
            String posId = config.contentPosId;
            // Only two type/platform pairs load anything: INFO and HOT_SEARCH, each with the BAIDU
            // platform. Every other combination is only logged, and the loading view shown by
            // fetchContentConfig stays visible.
            if (ContentConfigType.INFO.getType().equals(type)) {
                if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                    ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                    Bundle bundle = new Bundle();
                    // The whole config, including the session id set in fetchContentConfig,
                    // reaches the fragment as a Serializable argument.
                    bundle.putSerializable(StringDecoder.decode(""), config);
                    fragment.setArguments(bundle);
                    // The fragment gets the activity as its IPluginViewState and drives the
                    // loading and error views itself, so the spinner is not hidden here.
                    fragment.setLoading(activity);
                    final FragmentTransaction trans = activity.getSupportFragmentManager()
                        .beginTransaction();

                    trans.replace(R.id.content_sdk_content_layout_content, fragment);
                    // commitAllowingStateLoss lets the replace go through even when the network
                    // response arrives after the activity state was saved, at the cost of the
                    // change possibly being lost on restore.
                    trans.commitAllowingStateLoss();

                } else {
                    ContentLog.e(StringDecoder.decode("") + type);
                }
            } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
                if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                    // Hot search is built by the IBaiduModule loader from the content position id,
                    // and the fragment is requested with the fixed id 1090 passed as a string.
                    InfoParams infoParams = InfoParams.newBuilder(posId).build();
                    final Fragment fragment = Module.get(IBaiduModule.class)
                        .createLoader(activity, infoParams, config)
                        .loadFragment(String.valueOf(1090));
                    final FragmentTransaction trans = activity.getSupportFragmentManager()
                        .beginTransaction();
                    trans.replace(R.id.content_sdk_content_layout_content, fragment);
                    trans.commitAllowingStateLoss();

                    // Only a fragment implementing IPluginWithViewState is wired to the view-state
                    // callbacks; otherwise nothing else would hide the spinner, so it is hidden at
                    // once.
                    if (fragment instanceof IPluginWithViewState) {
                        ((IPluginWithViewState) fragment).setLoading(activity);
                    } else {
                        ViewUtils.hide(activity.loadingView);
                    }
                } else {
                    ContentLog.e(StringDecoder.decode("") + type);
                }
            } else {
                ContentLog.e(StringDecoder.decode("") + type);
            }
        }
    }

    @Override
    public void changeLoading(int loadingOrLoaded) {

        // The error view is hidden either way; 0 shows the spinner and any other value hides it.
        ViewUtils.hide(errorView);

        if (loadingOrLoaded == 0) {
            ViewUtils.show(loadingView);

        } else {
            ViewUtils.hide(loadingView);
        }
    }

    @Override
    public void changeError(int error) {

        // The spinner is hidden either way; 0 shows the error view and any other value hides it.
        ViewUtils.hide(loadingView);

        if (error == 0) {
            ViewUtils.show(errorView);

        } else {
            ViewUtils.hide(errorView);
        }
    }

    @Override
    public void finish() {
        // The activity is already finishing before any other task is brought forward.
        super.finish();
        if (returnToApp) {
            // Cleared before acting so that a second finish call does not repeat the return.
            returnToApp = false;

            ContentLog.developD(StringDecoder.decode(""));
            // A null result means no other task of this app was found or the move was refused, so
            // the app is relaunched by its package name instead.
            ComponentName componentName = moveTaskToFront(this,ContentActivity.class.getName());
            if(componentName==null){
                AppUtils.launchApp(this,getPackageName());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        readIntentExtras(intent);
        if (intent != null) {
            // The return flag is read only from the creating intent, so later intents cannot
            // change it.
            returnToApp = intent.getBooleanExtra(StringDecoder.decode(""), false);
        }
        setContentView(R.layout.content_sdk_activity_content);
        actionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        loadingView = findViewById(R.id.content_sdk_content_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);

        // Both listeners hold this activity: back calls finish, refresh calls reloadContent.
        actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        errorView.setRefrshBtClickListner(new RefreshClickListener(this));

        updateViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // New extras overwrite the old ones; a missing extra becomes null, so an intent without a
        // content id triggers no fetch and the current page stays.
        readIntentExtras(intent);

        updateViews();
    }

    private void updateViews() {

        // An empty title leaves the action bar's current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }

        if (!TextUtils.isEmpty(contentId)) {
            fetchContentConfig();
        }
    }

    /**
     * Static entry used by RefreshClickListener; it refetches with the current content and session
     * ids.
     */
    public static void reloadContent(ContentActivity activity) {
        activity.fetchContentConfig();
    }

    /**
     * Brings to front the first running task of this app whose base activity is not the given
     * one, and returns that base activity; returns null if there is none or it is not allowed.
     */
    public static ComponentName moveTaskToFront(Context context, String targetActivityName) {
        // The looked-up service is cast to ActivityManager, and at most 200 running tasks are
        // scanned.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(200)) {
            ComponentName baseActivity = task.baseActivity;

            // Only the first task whose base activity is in this package and is not the target
            // class is tried; the loop ends there either way.
            if (baseActivity.getPackageName().equals(context.getPackageName()) && !baseActivity
                .getClassName().equals(targetActivityName)) {
                try {
                    am.moveTaskToFront(task.id, 0);
                    am.moveTaskToFront(task.id, 0);
                    am.moveTaskToFront(task.id, 0);
                    am.moveTaskToFront(task.id, 0);
                    return baseActivity;
                } catch (SecurityException e) {
                }
                // Reached only after a SecurityException, so the method returns null rather than
                // trying a later matching task.
                break;
            }
        }
        return null;
    }

    private void readIntentExtras(Intent intent) {

        // A null intent keeps the previously read values.
        if (intent == null) {
            return;
        }

        title = intent.getStringExtra(StringDecoder.decode(""));
        contentId = intent.getStringExtra(StringDecoder.decode(""));
        sessionId = intent.getStringExtra(StringDecoder.decode(""));
    }

    private void fetchContentConfig() {
        // The spinner is shown and the error view hidden first, so a retry from the error screen
        // shows progress.
        ViewUtils.hide(errorView);
        ViewUtils.show(loadingView);

        // A new controller is made for each fetch; the request is sent through requestAfterLogin.
        ContentNetworkController networkController = new ContentNetworkController(this);
        networkController.setSessionId(sessionId);
        networkController.getContentConfig(contentId)
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig response) {
                        ContentConfig config = response;
                        // A null response is handled like a failure: spinner hidden, error view
                        // shown.
                        if (response == null) {
                            ViewUtils.hide(loadingView);
                            ViewUtils.show(errorView);

                        } else {

                            // The session id is copied onto the config so it travels with it to
                            // whichever fragment showContent builds.
                            config.setSessionId(sessionId);

                            showContent(ContentActivity.this, config);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error the error view with its refresh button replaces the
                        // spinner, and the error is logged.
                        ViewUtils.hide(loadingView);
                        ViewUtils.show(errorView);

                        ContentLog.e(volleyError);
                    }
                })
                .requestAfterLogin();
    }


}
