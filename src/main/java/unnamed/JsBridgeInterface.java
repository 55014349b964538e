/*
 * Turns web-page commands into app download and install actions. The constructor creates an
 * AppDownloadManager that reports back to this object. dispatchAction maps a JSON action to
 * launching, installing, cancelling or downloading an app, or to starting an activity for this
 * app's own package. handleItems turns a JSON list into AppOfferInfo records for the manager.
 * Install and download first wait on a runtime permission request, and a refusal is reported to
 * the page through callJs. destroy releases the manager and clears the field, so the other methods
 * must not be called after it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.xm.ark.adcore.web.WebViewHelper;
import com.xm.ark.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class JsBridgeInterface extends BaseWebInterface implements EventSink2 {

    /**
     * The bridge owns this manager: it is created in the constructor with this object as its event
     * sink and released in destroy.
     */
    private AppDownloadManager actionHandler;

    public JsBridgeInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
        this.actionHandler = new AppDownloadManager(context, this);
    }

    @Override
    public void destroy() {
        // The null check lets destroy run more than once; later calls skip release and go straight
        // to the base class.
        if (actionHandler != null) {
            actionHandler.release();
            actionHandler = null;
        }
        super.destroy();
    }

    public void dispatchAction(JSONObject argsJson) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (argsJson == null) {
            return;
        }
        String action = argsJson.optString(StringDecoder.decode(""));
        if (action == null) {
            return;
        }

        // 根据动作字符串映射到分支序号
        int index = -1;
        // Matching on hashCode first and then confirming with equals handles strings that share a
        // hash. An action that matches no case leaves index at -1, so the second switch does
        // nothing.
        switch (action.hashCode()) {
            case -2076523276:
                if (action.equals(StringDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case -1540266220:
                if (action.equals(StringDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case -1296611568:
                if (action.equals(StringDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 238152341:
                if (action.equals(StringDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case 368753483:
                if (action.equals(StringDecoder.decode(""))) {
                    index = 0;
                }
                break;
            default:
                break;
        }

        // Branch 4 launches by package, 3 installs from a package URL, 2 cancels a download, 1
        // downloads a URL under a package name, and 0 starts an activity whose data URI is built
        // from this app's package name.
        switch (index) {
            case 4:
                String packageName = argsJson.optString(StringDecoder.decode(""));
                // An empty or missing package name is ignored, and nothing is sent back to the
                // page.
                if (!TextUtils.isEmpty(packageName)) {
                    actionHandler.launchApp(packageName);
                }
                break;
            case 3:
                String packageUrl = argsJson.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(packageUrl)) {
                    // The install waits for the asynchronous permission result, and the lambda
                    // keeps packageUrl until then. On denial the page gets one script if the user
                    // chose never to be asked again and a different one otherwise.
                    PermissionRequestActivity.requestPermissions(mContext, new String[]{StringDecoder.decode("")}, (granted, neverAsk) -> {
                        if (granted) {
                            actionHandler.installApp(packageUrl);
                        } else {
                            String failAction = StringDecoder.decode(neverAsk ? "" : "");
                            callJs(failAction);
                        }
                    });
                }
                break;
            case 2:
                String cancelPackage = argsJson.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(cancelPackage)) {
                    actionHandler.cancelDownload(cancelPackage);
                }
                break;
            case 1:
                String url = argsJson.optString(StringDecoder.decode(""));
                String pn = argsJson.optString(StringDecoder.decode(""));
                // Both the URL and the package name must be non-empty. If either is missing, no
                // permission is requested and no download starts.
                if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(url)) {
                    PermissionRequestActivity.requestPermissions(mContext, new String[]{StringDecoder.decode("")}, (granted, neverAsk) -> {
                        if (granted) {
                            actionHandler.startDownload(url, pn);
                        } else {
                            String failAction = StringDecoder.decode(neverAsk ? "" : "");
                            callJs(failAction);
                        }
                    });
                }
                break;
            case 0:
                // Only startActivity sits inside the try, so a failure to start the activity is
                // logged and ignored, and no message is sent to the page.
                Context context = actionHandler.contextRef.get();
                Intent intent = new Intent(StringDecoder.decode(""));
                Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
                intent.setData(uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void callJs(Object... args) {
        StringDecoder.decode("");
        final String script = (String) (args.length == 0 ? StringDecoder.decode("") : args[0]);
        // The stored view must be a DWebView, or the cast throws ClassCastException.
        DWebView webView = (DWebView) webViewReference.get();
        // If the web view has been collected or was never set, the call is dropped and no script
        // runs.
        if (webView == null) {
            return;
        }
        // The script that runs is a decoded template passed with all of args through
        // WebViewHelper.fillPlaceholders, then evaluated in the page.
        WebViewHelper.evaluateJs(webView, WebViewHelper.fillPlaceholders(StringDecoder.decode(""), args));
    }

    /**
     * 处理js应用列表
     */
    public void handleItems(JSONObject argsJson) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (argsJson == null) {
            return;
        }
        JSONArray itemArray = argsJson.optJSONArray(StringDecoder.decode(""));
        if (itemArray == null) {
            return;
        }
        // Entries that are not JSON objects are skipped, so the list can be shorter than the
        // array. For example, [{...}, 5, {...}] yields two records.
        ArrayList<AppOfferInfo> list = new ArrayList<>(itemArray.length());
        for (int i = 0; i < itemArray.length(); i++) {
            JSONObject itemJson = itemArray.optJSONObject(i);
            if (itemJson != null) {
                AppOfferInfo items = new AppOfferInfo();
                items.setRequestId(itemJson.optString(StringDecoder.decode("")));
                items.setTitle(itemJson.optString(StringDecoder.decode("")));
                items.setPageUrl(itemJson.optString(StringDecoder.decode("")));
                list.add(items);
            }
        }
        // The whole list is handed to the manager on every call, including an empty list when the
        // array has no objects.
        actionHandler.updateAppList(list);
    }
}
