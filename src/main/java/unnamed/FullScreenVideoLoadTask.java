/*
 * Runnable that starts a KsAdSDK full-screen video load for one worker. It builds the request from
 * the worker's builder and uses a listener bound to that same worker.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class FullScreenVideoLoadTask implements Runnable {
    public final KsFullScreenVideoAdWorker request;

    public FullScreenVideoLoadTask(KsFullScreenVideoAdWorker worker) {
        this.request = worker;
    }

    @Override
    public final void run() {
        KsFullScreenVideoAdWorker worker = this.request;
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(worker.getAdRequestBuilder().build(), new KsFullScreenAdListener(worker));
    }
}
