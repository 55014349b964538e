/*
 * Keeps a fixed list of six ad handlers and fans each dispatch out to them, submitting one
 * background task per handler through the shared cached executor. dispatchLoad hands the given
 * loader to every handler and ignores null; dispatchAll notifies each handler without a loader.
 * One process-wide instance is created lazily by the holder class.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderDispatcher {
    private final List<BiddingAdapter> handlers = new ArrayList<>();

    private static class InstanceHolder {
        private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher(null);
    }

    public static AdLoaderDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    AdLoaderDispatcher(BiddingAdapter.BiddingTokenCallback showResultCallback) {
        // The revenue tracker is a shared singleton, while the other five handlers are new objects
        // owned by this dispatcher.
        handlers.add(AdRevenueTracker.getInstance());
        handlers.add(new EcpmQueryHandler());
        handlers.add(new RequestCountHandler());
        handlers.add(new EcpmAdListener());
        handlers.add(new AdShowCounter());
        handlers.add(new AdStatusHandler());
    }

    public void dispatchLoad(final AdLoader loader) {
        if (loader == null) {
            return;
        }

        for (final BiddingAdapter p : handlers) {
            CommonCachedExecutors.runInThread(new LoaderDispatchTask(this, p, loader));
        }
    }

    public void dispatchAll() {
        for (final BiddingAdapter p : handlers) {
            CommonCachedExecutors.runInThread(new HandlerDispatchTask(this, p));
        }
    }
}
