package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdInteractionListener;
import unnamed.HeaderAdLoader;
import wendu.dsbridge.CompletionHandler;

/**
 * The web page opens with its url, and the bridges it adds answer on the instances it added (its reward calls: SceneSdkRewardBridgeTest).
 * Hidden keys are blank, so each page argument travels under the key "", and every string extra of the page
 * (url, title, bar colours) reads the one extra "": the page is handed a value that also parses as a colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SceneSdkBridgeTest {
    private static final String URL = "#ffffff";

    static class Answers implements CompletionHandler<Object> {
        final List<Object> values = new ArrayList<>();

        @Override
        public void complete(Object retValue) {
            values.add(retValue);
        }

        @Override
        public void complete() {
            values.add(null);
        }

        @Override
        public void setProgressData(Object value) {
        }
    }

    static JSONObject arg(Object value) throws Exception {
        return new JSONObject().put("", value);
    }

    static CommonWebViewActivity open() {
        // as the app starts the ad core; a device always has an android id, Robolectric's is unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("", URL);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pageOpensWithItsBridgeJoined() throws Exception {
        CommonWebViewActivity activity = open();
        Answers answers = new Answers();
        activity.webInterface.checkMethod(arg("encryptAes"), answers);
        assertEquals(1, new JSONObject((String) answers.values.get(0)).getInt(""));
        // the same extra is also read as the page's extra JSON params, which it is not: the load takes its failure path
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void sceneWebFragmentLoadsItsUrlWithTheSdkBridge() {
        open();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneWebFragment fragment = new SceneWebFragment();
        fragment.setUrl("https://page.example/fuli");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SceneSdkWebView page = host.findViewById(R.id.sign_fuli_webview);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://page.example/fuli"));
        assertTrue(page.webView.checkMethod("sGetItem"));
        assertTrue(page.webInterface != null);
    }

    @Test
    public void linksGetTheDeviceHeadersOnlyOnThePagesOwnHost() {
        open();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneWebFragment fragment = new SceneWebFragment();
        fragment.setUrl("https://page.example/fuli");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView page = ((SceneSdkWebView) host.findViewById(R.id.sign_fuli_webview)).webView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://page.example/next");
        assertFalse(shadowOf(page).getLastAdditionalHttpHeaders().isEmpty());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/next");
        assertEquals("https://other.example/next", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().isEmpty());

        // the task page's own client does the same for the url it was opened with
        CommonWebViewActivity activity = open();
        activity.url = "https://page.example/task";
        activity.extraParams = null;
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://page.example/next");
        assertFalse(shadowOf(activity.webView).getLastAdditionalHttpHeaders().isEmpty());
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://other.example/next");
        assertEquals("https://other.example/next", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(shadowOf(activity.webView).getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void storageAndAesHandlers() throws Exception {
        SceneSdkBaseWebInterface bridge = open().webInterface;
        // the AES key is a hidden string (blank): the code's cipher refuses it and the page gets no cipher text
        Answers encrypted = new Answers();
        bridge.encryptAes(arg("secret text"), encrypted);
        assertEquals(1, encrypted.values.size());
        assertNull(encrypted.values.get(0));

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(bridge.sSetItem(arg("v1")));
        assertEquals("v1", new SharePrefenceUtils(context, "").getString("v1"));
        assertEquals("v1", bridge.sGetItem(arg("v1")));
        bridge.sRemoveItem(arg("v1"));
        assertNull(new SharePrefenceUtils(context, "").getString("v1", null));
    }

    @Test
    public void aesAndSignedBodyAnswerThePage() throws Exception {
        SceneSdkBaseWebInterface bridge = open().webInterface;
        // the decrypt key is hidden (blank) too: the cipher refuses it and the page gets no plain text
        Answers decrypted = new Answers();
        bridge.decryptAes(arg("c2VjcmV0"), decrypted);
        assertEquals(1, decrypted.values.size());
        assertNull(decrypted.values.get(0));

        Answers signed = new Answers();
        bridge.signRequestBody(arg("body"), signed);
        // MD5 of the body and the (blank) salt
        assertEquals("841a2d689ad86bd1611447453c22c6fc", new JSONObject((String) signed.values.get(0)).getString(""));
    }

    @Test
    public void pageControlDrivesTheContainer() throws Exception {
        CommonWebViewActivity activity = open();
        SceneSdkBaseWebInterface bridge = activity.webInterface;
        View loading = activity.findViewById(R.id.page_loading);
        bridge.showLoadingPage(new JSONObject());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, loading.getVisibility());
        bridge.hideLoadingPage(new JSONObject());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, loading.getVisibility());

        bridge.toast(arg("saved"));
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkAndPermissionAnswerFromAndroid() throws Exception {
        CommonWebViewActivity activity = open();
        SceneSdkBaseWebInterface bridge = activity.webInterface;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Answers net = new Answers();
        bridge.getNetworkState(new JSONObject(), net);
        assertEquals("wifi", net.values.get(0));

        Answers permission = new Answers();
        bridge.checkPermission(arg(Manifest.permission.READ_CALENDAR), permission);
        // the utility library answers from the app it was started with (the ad core starts it once per sandbox)
        shadowOf(com.blankj.utilcode.util.Utils.getApp()).grantPermissions(Manifest.permission.READ_CALENDAR);
        bridge.checkPermission(arg(Manifest.permission.READ_CALENDAR), permission);
        // permission name and grant share the hidden key: the grant is written last
        assertEquals(0, new JSONObject((String) permission.values.get(0)).getInt(""));
        assertEquals(1, new JSONObject((String) permission.values.get(1)).getInt(""));
    }

    @Test
    public void deviceHandlersAnswerFromAndroid() throws Exception {
        CommonWebViewActivity activity = open();
        SceneSdkBaseWebInterface bridge = activity.webInterface;
        Answers installed = new Answers();
        bridge.isAppInstall(arg(activity.getPackageName()), installed);
        assertEquals(1, new JSONObject((String) installed.values.get(0)).getInt(""));

        Answers notification = new Answers();
        bridge.isNotificationEnabled(new JSONObject(), notification);
        assertEquals(1, new JSONObject((String) notification.values.get(0)).getInt(""));
    }

    @Test
    public void wechatAuthorizeAnswersNotSignedIn() throws Exception {
        Answers answers = new Answers();
        open().webInterface.callWxAuthorize(new JSONObject(), answers);
        JSONObject result = new JSONObject((String) answers.values.get(0));
        assertEquals(false, result.getBoolean("success"));
        assertEquals(-1, result.getInt("code"));
    }

    @Test
    public void adLoadFromThePageAnswersItsFailure() throws Exception {
        // the page asks for an ad; the ad core's config request (hidden address) fails and the page hears status 2
        CommonWebViewActivity activity = open();
        Answers answers = new Answers();
        activity.webInterface.loadAdSdk(arg("p1"), answers);
        // the request fails on the net layer's own threads: wait for its answer to reach the main thread
        for (int i = 0; i < 50 && answers.values.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertEquals(2, new JSONObject((String) answers.values.get(answers.values.size() - 1)).getInt(""));
    }

    @Test
    public void secondAdLoadForTheSameIdAnswersItsOwnCaller() throws Exception {
        // the page asks again for the same ad (a replay): the second caller hears its own answer
        CommonWebViewActivity activity = open();
        activity.webInterface.loadAdSdk(arg("p1"), new Answers());
        Answers again = new Answers();
        activity.webInterface.loadAdSdk(arg("p1"), again);
        for (int i = 0; i < 50 && again.values.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertEquals(2, new JSONObject((String) again.values.get(0)).getInt(""));
    }

    @Test
    public void closeFinishesThePage() throws Exception {
        CommonWebViewActivity activity = open();
        activity.webInterface.close(new JSONObject());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tuiaBridgeMarksRewardAndCloses() {
        // a tap on the interactive ad leaves its bridge for the page; its jump protocol (server data) is absent here
        View ad = new View(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        new HdAdData(new HdAdBean(), new AdInteractionListener() {
            public void onAdLoaded(HdAdData data) {
            }

            public void onFail(String message) {
            }

            public void onClose() {
                heard.add("close");
            }

            public void onAdClick() {
                heard.add("click");
            }
        }).bindClick(ad);
        ad.performClick();
        CommonWebViewActivity activity = open();
        Object added = shadowOf(activity.webView).getJavascriptInterface("");
        assertTrue(added instanceof TuiAHdWebInterface);
        HeaderAdLoader.rewarded = false;
        ((TuiAHdWebInterface) added).reward("{}");
        assertTrue(HeaderAdLoader.rewarded);
        ((TuiAHdWebInterface) added).close();
        assertTrue(activity.isFinishing());
        assertEquals(java.util.Arrays.asList("click", "close"), heard);
    }

    @Test
    public void appListRegistersPackageReceiver() throws Exception {
        CommonWebViewActivity activity = open();
        // the app's start kept a flag under the same hidden (blank) preference name and key
        activity.getSharedPreferences("", 0).edit().clear().commit();
        activity.webInterface.filterApp(arg(new JSONArray().put(arg(activity.getPackageName()))));
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver().getClass().getSimpleName().equals("PushBroadcastReceiver");
        }
        assertTrue(registered);
    }
}
