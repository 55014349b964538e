/*
 * Runnable that shows a short toast, using the downloader's application context, made of a name
 * followed by a decoded suffix; it must run on a thread with a Looper.
 */
package unnamed;

import android.widget.Toast;

import com.solvotor.shortvideo.StringDecoder;

// 在主线程提示下载失败
class DownloadErrorToast implements Runnable {
    final AppDownloader downloader;
    final String name;

    DownloadErrorToast(AppDownloader downloader, String name) {
        this.downloader = downloader;
        this.name = name;
    }

    @Override
    public void run() {
        // A null name becomes an empty prefix, so the toast never starts with the text "null".
        Toast.makeText(downloader.appContext, ((name == null) ? "" : name) + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
}
