/*
 * Connects a web page's app-offer list to local download, install and launch actions, and sends
 * each outcome back to the page through the event sink's callJs. updateAppList stores the offer
 * list and tags each offer with a state based on installed packages and downloaded files. It then
 * sends the list as a JSON array and registers a package broadcast receiver once. startDownload
 * passes a URL to the downloader and forwards its progress, error and completion events.
 * Downloads, notifyInstalled and completions look up the stored offer by package name to report
 * statistics. release clears the downloader, receiver, context reference, list and sink, which
 * ends the object's use.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadManager implements AppDownloadApi {
    /**
     * Held weakly so the manager does not keep the Context alive; methods re-read it each time and
     * return early or fall back to a default when it has been collected.
     */
    protected WeakReference<Context> contextRef;

    private EventSink2 eventSink;
    /**
     * Offer list last passed to updateAppList; null before that call and after release, in which
     * case findAppItem finds nothing.
     */
    private List<AppOfferInfo> appItems;
    private AppDownloader2 downloader;
    /**
     * Set on the first updateAppList so registration happens at most once; release unregisters it.
     */
    private BroadcastReceiver receiver;

    public AppDownloadManager(Context context, EventSink2 eventSink) {
        contextRef = new WeakReference<>(context);
        this.eventSink = eventSink;
        downloader = new AppDownloader2();
    }

    /**
     * Skips the event when any of the three strings is null or empty, or the context is gone; if a
     * JSON put fails, the event is still tracked with whatever keys were already added.
     */
    private void reportStat(String eventName, String title, String pageUrl) {
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(title) || TextUtils.isEmpty(pageUrl)) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), title);
            jsonObject.put(StringDecoder.decode(""), pageUrl);
        } catch (JSONException e) {
            StringDecoder.decode("");
        }
        StatisticsAgent.getInstance(context).track(eventName, jsonObject);
    }

    /**
     * Only the last path segment of packageName is used, so "a/b/com.x" becomes "com.x" before it
     * is formatted into a file name under the download directory; a null package is formatted as
     * null.
     */
    private File getDownloadFile(String packageName) {
        String fileName = packageName == null ? null : new File(packageName).getName();
        return new File(IConstants.Path.DOWNLOAD_APP_PATH, String.format(Locale.getDefault(), StringDecoder.decode(""), fileName));
    }

    /**
     * Case-insensitive match on each item's request id, which acts as the package name here; the
     * first match wins.
     */
    private AppOfferInfo findAppItem(String packageName) {
        if (appItems == null) {
            return null;
        }
        for (AppOfferInfo item : appItems) {
            if (item.getRequestId().equalsIgnoreCase(packageName)) {
                return item;
            }
        }
        return null;
    }



    /**
     * Returns silently if the app launches or is already installed; otherwise it sends JS a status
     * that starts as a default and becomes a downloaded or not-downloaded result only when the
     * permission is granted.
     */
    @Override
    public void launchApp(String packageName) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        boolean launchResult = AppUtils.launchApp(context, packageName);
        if (launchResult) {
            return;
        }
        boolean isInstall = AppUtils.isAppInstall(context, packageName);
        if (isInstall) {
            return;
        }
        String permission;
        String result;
        File file;

        result = StringDecoder.decode("");
        permission = StringDecoder.decode("");
        // Without this permission the file is not checked, and the default result is sent
        // unchanged.
        int permissionCode  = ContextCompat.checkSelfPermission(context, permission);
        if (permissionCode == PackageManager.PERMISSION_GRANTED) {
            file = getDownloadFile(packageName);
            result = file.exists() && file.isFile() ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        eventSink.callJs(result, packageName);
    }

    @Override
    public void cancelDownload(String packageName) {
        downloader.cancel(packageName);
    }

    /**
     * Uses the same status logic as launchApp but makes no launch attempt; a collected context
     * also yields the default result.
     */
    @Override
    public void checkDownloadStatus(String packageName) {
        String permission;
        String result;
        File file;

        Context context = contextRef.get();

        result = StringDecoder.decode("");
        if (context != null) {
            permission = StringDecoder.decode("");
            int permissionCode = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCode == PackageManager.PERMISSION_GRANTED) {
                file = getDownloadFile(packageName);
                result = file.exists() && file.isFile() ? StringDecoder.decode("") : StringDecoder.decode("");
            }
        }

        eventSink.callJs(result, packageName);
    }

    /**
     * Installed packages get a type that depends on whether the downloader's saved package set
     * contains them; other packages get a type that depends on whether their downloaded file
     * exists.
     */
    @Override
    public void updateAppList(List<AppOfferInfo> list) {
        Context context = contextRef.get();

        Set<String> pkgSet = downloader.loadInstalledPackages(context);
        List<String> installList = AppUtils.getAllInstallPackage(context);
        // Stored before the loop, so later lookups see the same item objects whose offer types are
        // set below.
        appItems = list;
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); ++i) {
            AppOfferInfo item = list.get(i);
            String appPkg = item.getRequestId();
            if (installList != null && installList.contains(appPkg)) {
                boolean containsFlag = pkgSet != null && pkgSet.contains(appPkg);
                String offerType = containsFlag ? StringDecoder.decode("") : StringDecoder.decode("");
                item.setOfferType(offerType);
            } else {
                File file = getDownloadFile(appPkg);
                String offerType = file.exists() && file.isFile() ? StringDecoder.decode("") : StringDecoder.decode("");
                item.setOfferType(offerType);
            }
            try {
                // Put by index so the array order matches the list; if one item's toJson fails,
                // the later indexed put pads its slot with null.
                jsonArray.put(i, item.toJson());
            } catch (JSONException e) {
                StringDecoder.decode("");
            }
        }
        if (receiver == null) {
            PushBroadcastReceiver packageReceiver = new PushBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));
            if (context != null) {
                // If the context is gone the receiver is still stored below, so no later call
                // tries to register again.
                context.registerReceiver(packageReceiver, filter);
            }
            receiver = packageReceiver;
        }

        eventSink.callJs(StringDecoder.decode(""), jsonArray.toString());
    }

    /**
     * JS is told only when the install attempt fails and the file is also missing; a failed
     * install of an existing file sends nothing.
     */
    @Override
    public void installApp(String packageName) {
        File file = getDownloadFile(packageName);
        boolean installResult = AppUtils.gotoInstall(contextRef.get(), file);
        if (installResult) {
            return;
        }
        if (!file.exists() || !file.isFile()) {
            eventSink.callJs(StringDecoder.decode(""), packageName);
        }
    }

    @Override
    public void startDownload(String url, String packageName) {
        // Uses the same path rule as the status checks, so they find the file this download
        // writes.
        String path = getDownloadFile(packageName).getPath();
        downloader.start(url, path, packageName, new com.liulishuo.filedownloader.FileDownloadSampleListener() {
            @Override
            protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFar, int total) {
                // Percentage as a float string, e.g. soFar 250 of total 1000 gives "25.0".
                eventSink.callJs(StringDecoder.decode(""), task.getTag(), String.valueOf((soFar * 100.0f) / total));
            }

            @Override
            protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                String formatText = StringDecoder.decode("");
                Object tag = task.getTag();
                eventSink.callJs(formatText, tag);
            }

            @Override
            protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                String tag = (String) task.getTag();
                eventSink.callJs(StringDecoder.decode(""), tag);

                // Goes through the static helper to reach this manager's private lookup and
                // reporting.
                reportItemStat(AppDownloadManager.this, StringDecoder.decode(""), tag);
            }
        });

        // 上报
        AppOfferInfo item = findAppItem(packageName);
        // Reported as soon as the download is queued, whatever its later outcome.
        if (item != null) {
            reportStat(StringDecoder.decode(""), item.getTitle(), item.getPageUrl());
        }
    }

    /**
     * Null checks make repeated calls do nothing; the context reference is cleared only when a
     * receiver had been set.
     */
    @Override
    public void release() {
        if (downloader != null) {
            downloader.close();
            downloader = null;
        }

        if (receiver != null) {
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }
                contextRef.clear();
                contextRef = null;
            }
            receiver = null;
        }
        if (appItems != null) {
            appItems.clear();
            appItems = null;
        }
        if (eventSink != null) {
            eventSink = null;
        }
    }

    @Override
    public void notifyInstalled(String packageName) {
        // Ignores packages that are not in the stored offer list.
        AppOfferInfo item = findAppItem(packageName);
        if (item == null) {
            return;
        }
        eventSink.callJs(StringDecoder.decode(""), packageName);
        reportStat(StringDecoder.decode(""), item.getTitle(), item.getPageUrl());
    }

    /**
     * Static entry point used by the anonymous download listener to run the private offer lookup
     * and statistics report.
     */
    static void reportItemStat(
            AppDownloadManager downloadManager,
            String eventName,
            String packageName) {
        AppOfferInfo item = downloadManager.findAppItem(packageName);
        if (item != null) {
            downloadManager.reportStat(eventName, item.getTitle(), item.getPageUrl());
        }
    }
}
