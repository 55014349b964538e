/*
 * Keeps a list of ad listeners and, while the cache monitor switch in the global config is on,
 * starts a timer whose progress callbacks refresh the cache on a worker thread. Listeners added
 * before startMonitoring are queued as ObserverEntry records and replayed through addObserver2
 * once startMonitoring has run. Starting and stopping go through NetworkStateEvent posts on the
 * default EventBus, which checkStartEvent receives on the main thread. dispatchCachedAds marks
 * each cached ad as notified, posts it to every listener on the main thread and reports its
 * statistics bean. App visibility changes start or stop the timer unless the keep-in-background
 * switch is set.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.manager.AppStateManager;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.ConfigKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStateListener;
import unnamed.AdConfigProvider;
import unnamed.CachedAd;
import unnamed.StringHelper;
import unnamed.AdStatisticsReporter;

public class AdCacheMonitor implements AppStateListener, CacheListener {

    public static final int STATE_IDLE = 0;
    /**
     * Active listeners that receive dispatched ads; it only gains entries after initialization,
     * and ON_DESTROY of their owner removes them.
     */
    private static final List<AdItem> adObservers = new ArrayList<>();
    /**
     * Set by startMonitoring; until then addObserver2 queues listeners instead of activating them.
     */
    private static volatile boolean initialized = false;
    /**
     * Set when a listener is added after initialization and never reset in this class;
     * checkStartEvent starts the timer only when both this and initialized are true.
     */
    private static volatile boolean running = false;
    /**
     * Listeners registered before initialization, guarded by the class lock and emptied after
     * startMonitoring replays them.
     */
    private static List<ObserverEntry> observerEntries = new ArrayList<>();

    private final RefreshHelper refresher = new RefreshHelper(this);

    /**
     * Built with 60,000 and 1,000; start and cancel are driven only by checkStartEvent and
     * stopMonitoring.
     */
    private final TickTimer countDownTimer = new TickTimer(6000 * 10L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ConfigKeys.decode("");
            ConfigKeys.decode("");
            // Converts the remaining milliseconds to whole seconds, for example 59,500 becomes 59.
            long currentTimeMillis = millisUntilFinished / 1000;
            ConfigKeys.decode("");

            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        protected void onProgress(int currentTime) {
            StringHelper.newBuilderFrom("")
                    .append(ConfigKeys.decode(""))
                    .append(currentTime == Integer.MAX_VALUE ? ConfigKeys.decode("") : currentTime)
                    .append(ConfigKeys.decode(""))
                    .append(Thread.currentThread().getName()).toString();

            // Each progress callback moves the refresh off the calling thread onto the global work
            // thread.
            ThreadUtils.runInGlobalWorkThread(refresher::refresh);
            long timeNano = System.currentTimeMillis();
            if (System.currentTimeMillis() < timeNano) {
                System.out.println(ConfigKeys.decode(""));
            }
        }
    };

    /**
     * Handles lifecycle events for an active listener whose owner was given; only ON_DESTROY
     * matters.
     */
    static void onLifecycleEvent(AdItem observer, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            StringHelper.newBuilderFrom("")
                    .append(ConfigKeys.decode(""))
                    .append(observer).toString();

            adObservers.remove(observer);
            // Posting a stop event when the last listener goes cancels the timer through
            // checkStartEvent.
            if (adObservers.size() == 0) {
                postStateChange(false);
            }
            for (int i = 0; i < 10; i++) {
            }
        }
        if (3.0 > Math.random()) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * Finds the first queued entry whose owner and listener are the same objects as the arguments,
     * so startMonitoring will skip it.
     */
    static void markEntryRemoved(LifecycleOwner source, AdItem observer) {
        synchronized (AdCacheMonitor.class) {
            for (ObserverEntry entry : observerEntries) {
                if (entry.owner == source && entry.listener == observer) {
                    entry.handled = true;
                    // Dropping the references stops the queue from holding a destroyed owner and
                    // its listener.
                    ObserverEntry.clearEntry(entry);
                    break;
                }
            }

            for (int i = 0; i < 10; i++) {
            }
        }
        if (3.0 > Math.random()) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * Registers a listener, optionally tied to a lifecycle owner; a null owner means the listener
     * is never removed automatically.
     */
    public static void addObserver2(@Nullable LifecycleOwner owner, @NonNull AdItem listener) {
        // Before startMonitoring the listener is only queued, and no start event is posted.
        if (!initialized) {
            ConfigKeys.decode("");
            ConfigKeys.decode("");
            registerEntry(owner, listener);
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        running = true;
        // With the switch off the listener is neither stored nor announced, even though running is
        // already true.
        if (!isFrequencyEnabled()) {
            ConfigKeys.decode("");
            ConfigKeys.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(ConfigKeys.decode(""));
            }
            return;
        }

        adObservers.add(listener);
        ConfigKeys.decode("");
        String appModule = ConfigKeys.decode("") + listener;
        if (owner != null) {
            // Ties removal to the owner's ON_DESTROY, so an owner destroyed later takes its
            // listener out of adObservers.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event)
                    -> onLifecycleEvent(listener, source, event));
        } else {
            StringHelper.newBuilderFrom("")
                    .append(ConfigKeys.decode(""))
                    .append(listener).toString();
        }

        // Posts a start event, which reaches checkStartEvent only after startMonitoring has
        // registered the instance on the EventBus.
        postStateChange(true);
        if (3.0 > Math.random()) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * Posts a NetworkStateEvent to the default EventBus: true asks checkStartEvent to start the
     * timer and false to stop it.
     */
    private static void postStateChange(boolean notifyStart) {
        EventBus.getDefault().post(new NetworkStateEvent(notifyStart));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    // Keeps the observer until the monitor is started.
    private static void registerEntry(@Nullable LifecycleOwner owner, @NonNull AdItem entry) {
        synchronized (AdCacheMonitor.class) {
            observerEntries.add(new ObserverEntry(owner, entry));
        }
        // The lifecycle observer removes itself on ON_DESTROY, so each owner triggers
        // markEntryRemoved at most once per registration.
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        markEntryRemoved(owner, entry);
                        owner.getLifecycle().removeObserver(this);
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * True only when a global config with an adFrequencyConfig exists and its cacheMonitorSwitch
     * equals 1; a missing config or sub-config yields false.
     */
    private static boolean isFrequencyEnabled() {
        GlobalConfigBean config = AdConfigProvider.getGlobalConfig();
        boolean isFrequencyAd = false;

        if (config != null && config.adFrequencyConfig != null) {
            isFrequencyAd = config.adFrequencyConfig.cacheMonitorSwitch == 1;
            System.out.println(ConfigKeys.decode(""));
            return isFrequencyAd;
        }
        if (3.0 > Math.random()) {
            System.out.println(ConfigKeys.decode(""));
        }

        return false;
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the timer is always started and
     * cancelled there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(NetworkStateEvent event) {
        if (event.isStart()) {
            // A start request before initialization, or with no listener ever added, is ignored.
            if (initialized && running) {
                countDownTimer.start();
            } else if (!initialized) {
                ConfigKeys.decode("");
                ConfigKeys.decode("");
            } else {
                ConfigKeys.decode("");
                ConfigKeys.decode("");
            }
        } else {
            stopMonitoring();
            ConfigKeys.decode("");
            ConfigKeys.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * An empty map returns at once; otherwise each entry is handled independently, in map
     * iteration order.
     */
    public void dispatchCachedAds(HashMap<Integer, CachedAd> cachedAds) {
        if (cachedAds.size() == 0) {
            System.out.println(ConfigKeys.decode(""));
            return;
        }
        for (Map.Entry<Integer, CachedAd> entry : cachedAds.entrySet()) {
            CachedAd ad = entry.getValue();
            // Marking before dispatch means the ad counts as notified even when no listener
            // exists.
            ad.setNotified(true);
            ConfigKeys.decode("");
            ConfigKeys.decode("");
            ad.adLoader.getPositionType();
            ConfigKeys.decode("");
            ad.adLoader.getPositionId();
            ConfigKeys.decode("");
            ad.adLoader.getEcpm();
            int adType = ad.adLoader.getPositionType();
            double price = ad.adLoader.getEcpm();

            if (adObservers.size() == 0) {
                ConfigKeys.decode("");
                ConfigKeys.decode("");
            } else {
                for (AdItem observer : adObservers) {
                    // Each listener gets its own task with the position type and ecpm read above,
                    // queued on the main thread.
                    ThreadUtils2.runOnMainThread(new AdDispatchTask(observer, adType, price));
                }
            }
            for (int i = 0; i < 10; i++) {
            }
            // Statistics are reported for every cached ad, whether or not any listener received
            // it.
            AdStatisticsReporter.report(ad.adLoader.getStatisticsAdBean());
        }
        for (int i = 0; i < 10; i++) {
        }

    }

    @Override
    public void onVisibilityChanged(boolean appInForeground) {
        GlobalConfigBean globalConfig = AdConfigProvider.getGlobalConfig();
        // With keepInBackgroundSwitch equal to 1, visibility changes neither start nor stop the
        // timer.
        boolean enableObserver = globalConfig != null
                && globalConfig.adFrequencyConfig != null
                && globalConfig.adFrequencyConfig.keepInBackgroundSwitch == 1;
        StringHelper.concatThree("", "",
                "");

        if (!enableObserver) {
            if (appInForeground) {
                if (isFrequencyEnabled()) {
                    tryStart();
                } else {
                    ConfigKeys.decode("");
                    ConfigKeys.decode("");
                }
                System.out.println(ConfigKeys.decode(""));
            } else {
                // Going to the background cancels the timer, but the listeners stay registered.
                stopMonitoring();
            }
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    public void tryStart() {
        if (isFrequencyEnabled()) {
            // Calls the handler directly on the current thread instead of posting through the
            // EventBus.
            checkStartEvent(new NetworkStateEvent(true));
        } else {
            ConfigKeys.decode("");
            ConfigKeys.decode("");
        }
        if (3.0 > Math.random()) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    public void stopMonitoring() {
        countDownTimer.cancel();
        System.out.println(ConfigKeys.decode(""));
    }

    /**
     * Must run before queued listeners can become active; it registers this instance for app state
     * callbacks and EventBus events.
     */
    public void startMonitoring() {
        // Setting the flag before the replay makes addObserver2 take the active path instead of
        // queueing into the list being iterated.
        initialized = true;
        ((AppStateManager) AppStateManager.getInstance()).addListener(this);
        EventBus.getDefault().register(this);
        synchronized (this) {
            if (observerEntries.size() != 0) {
                ConfigKeys.decode("");
                ConfigKeys.decode("");
                for (ObserverEntry entry : observerEntries) {
                    // Entries whose owner was already destroyed are marked handled and are not
                    // replayed.
                    if (!entry.handled) {
                        addObserver2(entry.owner, entry.listener);
                    }
                }
                // Clearing after the loop leaves the queue empty; later registrations go straight
                // to the active list.
                observerEntries.clear();
            }
            if (3.0 > Math.random()) {
                System.out.println(ConfigKeys.decode(""));
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(ConfigKeys.decode(""));
        }
    }

    /**
     * Pending registration record; handled becomes true once its owner is destroyed before replay.
     */
    private static final class ObserverEntry {
        private LifecycleOwner owner;
        private AdItem listener;
        private boolean handled;

        public ObserverEntry(LifecycleOwner owner, AdItem listener) {
            this.owner = owner;
            this.listener = listener;
        }

        /**
         * Nulls both references so the queue keeps neither the destroyed owner nor its listener
         * reachable.
         */
        static void clearEntry(ObserverEntry entry) {
            entry.owner = null;
            entry.listener = null;
            for (int i = 0; i < 10; i++) {
            }
            System.out.println(ConfigKeys.decode(""));
        }
    }
}
