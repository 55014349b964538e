package unnamed;

import android.widget.Toast;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 下载出错时在主线程提示
 */
final class DownloadErrorToast implements Runnable {
    private final AppDownloader downloader;
    private final String name;

    DownloadErrorToast(AppDownloader downloader, String name) {
        this.downloader = downloader;
        this.name = name;
    }

    @Override
    public void run() {
        Toast.makeText(downloader.appContext, (name == null ? "" : name) + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }
}
