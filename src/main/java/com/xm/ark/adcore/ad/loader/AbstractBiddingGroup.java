/*
 * Runs one bidding round for an ad position next to an upstream priority chain, and picks the
 * loader to show. onStart starts the upstream node, loads every loader in the chain and posts a
 * group timeout. Load callbacks go through handleLoadResult, and the Observer events go through
 * update. Both lead to dispatchResult on the UI thread. dispatchResult compares the best bidding
 * price with the upstream loader, reports wins and losses, and may pause once to wait for a
 * server-to-server (S2S) winner to load. The boolean fields shared by these paths decide whether a
 * dispatch proceeds, waits or only re-caches.
 */
package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;

import com.solvotor.shortvideo.StringDecoder;

import java.util.Observable;
import java.util.Observer;

import unnamed.StringHelper;

public abstract class AbstractBiddingGroup extends AdLoaderStratifyGroup implements Observer {

    /**
     * Upstream chain: started in onStart, and its snapshot is read in step 2 of dispatchResult.
     * startLoad adopts the public parent field here when this is still null.
     */
    protected AdGroupNode parentStratifyGroup;
    protected AdGroupNode stratifyGroup; // node received through update()
    /**
     * Becomes true once the upstream state is known, either from the node-update event or because
     * onStart found no upstream. Until then, a dispatch goes on only if the bidding price beats
     * the upstream snapshot.
     */
    protected boolean allLoadRequested;
    protected boolean parentEmpty; // upstream has no current loader
    protected boolean timeoutReached; // has the timeout been reached?
    /**
     * Also set before the S2S waits start, so any dispatch that runs during a wait stops at step
     * 0.
     */
    protected boolean dispatchDone; // has dispatch already been executed?
    /**
     * Every timeout is posted on this handler, and each removeCallbacksAndMessages(null) below
     * cancels all of them at once.
     */
    protected final Handler mainHandler; // main-thread Handler
    /**
     * The upstream chain's current loader, set from the node-update event. It is the price the
     * bidding winner must reach, and the loader put first when bidding loses.
     */
    protected AdLoader selectedLoader;
    /**
     * Keeps step 4 (loss reports and trimming the chain to one winner) to a single run per group.
     */
    private boolean winnerChosenFlag = false; // has the winner already been chosen?
    /**
     * Set when the bidding winner is an S2S bidder. Step 4 then checks whether it still has to
     * load, and notifyIfReady holds its report until that is settled.
     */
    private boolean s2sResultPending;             // whether an S2S bidding result is pending
    /**
     * Target of the wait that resumes dispatch: its result or its timeout goes through
     * handleLoadResult's first block or through onBiddingDone.
     */
    private AdLoader delayedLoader;    // S2S adLoader being delayed
    protected boolean s2sTimedOut;              // whether the S2S timeout has occurred
    /**
     * Once true, step 1 of dispatchResult no longer searches for a bidding winner, so the
     * redispatch works from the chain as onBiddingDone left it.
     */
    private boolean bidFinished;            // whether the S2S wait has ended
    /**
     * Target of the second wait, which only caches the loader on success and never redispatches.
     */
    private AdLoader pendingS2sLoader;     // adLoader currently in S2S bidding
    /**
     * Field initializers run after the superclass constructor, so this takes positionKey as that
     * constructor left it.
     */
    protected String requestDataKey = positionKey; // key of the worker's request statistics
    public AdGroupNode parent; // priority chain that runs alongside the bidding

    public AbstractBiddingGroup(AdLoaderConfig adLoaderConfig) {
        super(adLoaderConfig);
        // Bound to the main looper, so both the group timeout and the S2S timeouts fire on the
        // main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a competing loader other than {@code exclude}: a priced S2S bidder if there is one,
     * else the highest-priced loaded one.
     */
    private AdLoader findBestOtherLoader(AdLoader exclude) {
        AdLoader tempBest = null;
        AdLoader current = firstLoader;
        if (current == null) {
            return null;
        }
        while (current != null) {
            if (current != exclude) {
                // A priced S2S bidder is returned at once when it is the first priced loader met
                // or beats the best found so far, and later loaders are not checked. Example: A
                // loaded at 5 and then S2S B priced at 7 returns B, while B priced at 3 would be
                // skipped unless it had also loaded.
                if (current.isSupportCalculateECPM() && current.isBiddingModeS2s()) {
                    if ((tempBest == null && current.curADSourceEcpmPrice != null) ||
                            (current.curADSourceEcpmPrice != null && current.curADSourceEcpmPrice > tempBest.curADSourceEcpmPrice)) {
                        return current;
                    }
                }
                // Other loaders count only after a successful load, and a null price is never
                // chosen.
                if (current.mHasLoadResult && current.loadSucceed) {
                    if ((tempBest == null && current.curADSourceEcpmPrice != null) ||
                            (current.curADSourceEcpmPrice != null && current.curADSourceEcpmPrice > tempBest.curADSourceEcpmPrice)) {
                        tempBest = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        return tempBest;
    }

    /**
     * Ends the S2S wait, by result or by timeout, and dispatches again.
     */
    private void onBiddingDone(AdLoader winner) {
        if (winner != null) {
            insertLoader(winner);
        }
        // Clearing dispatchDone lets the next dispatchResult get past step 0. Clearing
        // sourceSwitched makes getCurrentLoader return null until a branch sets it again.
        dispatchDone = false;
        sourceSwitched = false;
        bidFinished = true;
        scheduleDispatch();
    }

    /**
     * Called with the final loader and the upstream loader. From step 5 this happens only for eCPM
     * or multilevel loaders; it is also called when a delayed S2S bidder loads.
     */
    protected abstract void onWinnerChosen(AdLoader winner, AdLoader originallySelected);

    /**
     * Find the highest-priced loader that is ready
     */
    private AdLoader findBestSucceedLoader() {
        AdLoader tempBest = null;
        AdLoader current = firstLoader;
        if (current == null) {
            return null;
        }
        while (current != null) {
            // Keeps the highest non-null price among ready loaders, and the strict comparison
            // keeps the earlier loader on a tie. Example: prices 3, 7, 7 give the first 7.
            if (isLoaderReady(current) && (tempBest == null && current.curADSourceEcpmPrice != null
                    || current.curADSourceEcpmPrice != null && current.curADSourceEcpmPrice > tempBest.curADSourceEcpmPrice)) {
                tempBest = current;
            }
            current = current.getNextLoader();
        }
        return tempBest;
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        if (parentStratifyGroup != null) {
            parentStratifyGroup.clearListeners();
        }
        // Cancels the group and S2S timeouts, so no dispatch fires after the listeners are gone.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The order of the checks matters. First come the two S2S waits, then the post-timeout drop,
     * then a ready loader, then the all-answered case with an earlier success, and last the
     * all-failed case.
     */
    protected void handleLoadResult(AdLoader adLoader) {
        if (isChainEmpty()) return;

        // ========== Result of the S2S loader being waited for ==========
        if (delayedLoader != null && adLoader == delayedLoader) {
            // After the timeout, onBiddingDone has already redispatched, so a late result is
            // dropped.
            if (s2sTimedOut) {
                StringDecoder.decode("");
                return;
            }
            if (adLoader.isSupportCalculateECPM() && adLoader.isBiddingModeS2s()) {
                // Cancels the S2S timeout so that onBiddingDone does not run a second time for
                // this wait.
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loadSucceed) {
                    notifyWorker(adLoader);
                    onWinnerChosen(adLoader, selectedLoader);
                    checkAndReplaceWorker(getCurrentLoader());
                    StringDecoder.decode("");
                    ThreadUtils2.runOnMainThread(new AdLoadedLogTask(this));
                    // The round ends here: later dispatches only hand the upstream loader back to
                    // its cache.
                    dispatchDone = true;
                    if (worker != null) {
                        worker.saveToCache(workerId);
                    }
                    return;
                } else {
                    StringDecoder.decode("");
                    delayedLoader.getPositionId();
                    StringDecoder.decode("");
                    delayedLoader.getPositionId();
                    // A failed S2S load ends the wait the same way a timeout does, and then falls
                    // through to the checks below.
                    onBiddingDone(delayedLoader);
                }
            }
        }

        // ========== S2S pending-state protection ==========
        if (pendingS2sLoader != null) {
            // While the second wait is open, every result is dropped except a success from the
            // awaited loader, which is cached and closes the wait.
            if (adLoader == pendingS2sLoader && adLoader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null); // cancel the S2S timeout
                cacheLoader(workerId, adLoader);
                pendingS2sLoader = null;
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            return;
        }

        // onLoadTimeout has already scheduled the dispatch, so later results do not trigger
        // another one.
        if (timeoutReached) {
            StringDecoder.decode("");
            return;
        }

        if (isLoaderReady(adLoader)) {
            if (adLoader.loadSucceed) {
                notifyWorker(adLoader);
            }
            AdLoader bestSucceed = findBestSucceedLoader();
            if (bestSucceed != null) {
                StringDecoder.decode("");
                // Detach and add-first keep the highest-priced ready loader at the head. Example:
                // ready prices 3 and 7 put the 7 loader first.
                detachLoader(bestSucceed, false);
                addLoaderFirst(bestSucceed);
            }
            if (isAllProcessed()) {
                // Every loader has answered, so the group timeout is cancelled and dispatch runs
                // now.
                mainHandler.removeCallbacksAndMessages(null);
                if (bestSucceed != null) {
                    sourceSwitched = true;
                    bestSucceed.getPositionId();
                    StringDecoder.decode("");
                    bestSucceed.getSource().getSourceType();
                }
                scheduleDispatch();
            } else {
                StringDecoder.decode("");
            }
            return;
        }

        if (isAllProcessed()) {
            // The last result was not ready, but an earlier loader was, so dispatch runs with that
            // loader as the winner.
            if (findBestSucceedLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                sourceSwitched = true;
                scheduleDispatch();
                return;
            }
        }

        // true only when every loader has a result and none succeeded or got an S2S price
        boolean hasNoSucceed = true;
        // The walk stops at the first loader that is still pending, has loaded, or holds an S2S
        // price. Example: three failed loads with no S2S price leave hasNoSucceed true.
        AdLoader check = firstLoader;
        while (check != null) {
            if ((check.isSupportCalculateECPM() && check.isBiddingModeS2s() && check.isBiddingStatusS2sGetPriceSuccess())
                    || !check.mHasLoadResult || check.loadSucceed) {
                hasNoSucceed = false;
                break;
            }
            check = check.getNextLoader();
        }

        if (hasNoSucceed) {
            mainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode("");
            // With the chain cleared and sourceSwitched false, the dispatch takes the no-winner
            // branch.
            clearLoaders(true);
            sourceSwitched = false;
            scheduleDispatch();
        }
    }

    /**
     * Chooses the loader to show once bidding is over.
     */
    public void dispatchResult() {
        // ========== Step 0: Dispatch has already been executed ==========
        if (dispatchDone) {
            // The round is already decided. If the upstream loader was not the one handed out, it
            // is cached back in its own group so that it stays available.
            if (selectedLoader != null) {
                AdLoader current = getCurrentLoader();
                if (current == null || current != selectedLoader) {
                    if (selectedLoader.getParentAdLoaderStratifyGroup() != null) {
                        selectedLoader.getParentAdLoaderStratifyGroup()
                                .cacheLoader(workerId, selectedLoader);
                        if (selectedLoader.getTargetWorker() != null) {
                            selectedLoader.getTargetWorker().saveToCache(workerId);
                        }
                    }
                }
            }
            return;
        }

        // scheduleDispatch can run early, but a decision waits for the group timeout, an S2S
        // timeout or every loader answering.
        if (!(timeoutReached || s2sTimedOut || isAllProcessed())) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");

        // ========== Step 1: Collect the best available loader ==========
        AdLoader succeedLoader = bidFinished ? null : findBestSucceedLoader();
        // After bidFinished the winner is always null here, so step 3 takes the no-winner branch.
        if (succeedLoader == null) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            succeedLoader.getPositionId();
            StringDecoder.decode("");
            succeedLoader.getEcpmByProperty();
        }

        boolean shouldEvaluate = false;
        AdLoader fallbackBest = null;

        // ========== Step 2: Until upstream state is known, compare against the upstream snapshot ==========
        if (!allLoadRequested) {
            // Upstream has not reported yet. The dispatch goes on only if the bidding price beats
            // the snapshot; otherwise it returns and waits for the node-update event.
            StringDecoder.decode("");
            if (succeedLoader != null && parentStratifyGroup != null) {
                AdGroupNode.StrategySnapshot snapshot = parentStratifyGroup.getSnapshot();
                AdLoader parentCurrent = snapshot.bestLoader;
                fallbackBest = snapshot.fallbackLoader;
                // parentPrice holds the bidding winner's price, not the upstream one.
                double parentPrice = succeedLoader.getEcpm();
                if (parentCurrent != null) {
                    double cachedPrice = parentCurrent.getEcpm();
                    StringDecoder.decode("");
                    parentCurrent.getPositionId();
                    StringDecoder.decode("");
                    // Example: bidding 12 against an upstream best of 10 makes that upstream
                    // loader the fallback and evaluates now.
                    if (parentPrice >= cachedPrice) {
                        StringDecoder.decode("");
                        fallbackBest = parentCurrent;
                        shouldEvaluate = true;
                    } else if (parentCurrent.loadSucceed) {
                        fallbackBest = null;
                    } else if (fallbackBest == null) {
                        StringDecoder.decode("");
                        shouldEvaluate = true;
                    } else {
                        double fallbackPrice = fallbackBest.getEcpm();
                        StringDecoder.decode("");
                        fallbackBest.getPositionId();
                        StringDecoder.decode("");
                        // Example: bidding 8, an unloaded upstream best at 10 and a fallback at 6
                        // give an evaluation against the fallback at 6.
                        if (parentPrice >= fallbackPrice) {
                            StringDecoder.decode("");
                            shouldEvaluate = true;
                        } else {
                            fallbackBest = null;
                        }
                    }
                } else if (fallbackBest != null) {
                    double fbPrice = fallbackBest.getEcpm();
                    StringDecoder.decode("");
                    fallbackBest.getPositionId();
                    StringDecoder.decode("");
                    if (parentPrice >= fbPrice) {
                        StringDecoder.decode("");
                        shouldEvaluate = true;
                    } else {
                        fallbackBest = null;
                    }
                }
            }
            // dispatchDone stays false, so a later dispatch runs the whole check again.
            if (!shouldEvaluate) {
                return;
            }
        }

        // ========== Step 3: Decision-making main logic ==========
        if (succeedLoader != null) {
            StringDecoder.decode("");
            // In high-eCPM mode, the refill path opens only after the bid limit check below
            // passes.
            boolean needRefill = !worker.isHighEcpmMode();
            boolean highEcpmEnabled = worker.isHighEcpmMode();
            Double bidLimitEcpm = worker.getBidLimitEcpm();

            if (highEcpmEnabled) {
                // Example: with a limit of 5, a bid at 4 loses and the upstream loader takes over.
                if (bidLimitEcpm != null && succeedLoader.getEcpmByProperty() < bidLimitEcpm) {
                    StringBuilder builder = new StringBuilder();
                    StringHelper.appendDecodedPair(builder, sourceName, "");
                    StringHelper.appendDecodedPair(builder, succeedLoader.positionId, "");
                    builder.append(worker.getBidLimitEcpm())
                            .append(StringDecoder.decode(""))
                            .toString();
                    // The loop walks from the bidding winner to the end of the chain. It sends
                    // losses to S2S bidders always, and to other eCPM loaders only once they have
                    // loaded.
                    AdLoader loser = succeedLoader;
                    while (loser != null) {
                        if (loser.isSupportCalculateECPM()) {
                            if (loser.isBiddingModeS2s()) {
                                loser.biddingECPMLoss(succeedLoader);
                            } else {
                                if (loser.mHasLoadResult && loser.loadSucceed) {
                                    loser.biddingECPMLoss(succeedLoader);
                                }
                            }
                        }
                        loser = loser.getNextLoader();
                    }

                    // The chain is cleared and the upstream loader is put first, so step 5 hands
                    // out that loader.
                    clearLoaders(false);
                    sourceSwitched = true;
                    s2sResultPending = false;

                    if (selectedLoader != null) {
                        AdLoaderStratifyGroup group = selectedLoader.getParentAdLoaderStratifyGroup();
                        if (group != null) {
                            group.detachLoader(selectedLoader, false);
                        }
                        addLoaderFirst(selectedLoader);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    StringHelper.appendDecodedPair(builder, sourceName, "");
                    builder.append(worker.getBidLimitEcpm()).toString();
                    // The price is at or above the limit, or no limit is set, so the normal
                    // comparison runs.
                    needRefill = true;
                }
            }

            if (needRefill) {
                // This branch runs only when upstream has reported a loader, so selectedLoader is
                // the price to beat.
                if (!shouldEvaluate && !(allLoadRequested && parentEmpty)) {
                    StringDecoder.decode("");
                    succeedLoader.getEcpmByProperty();
                    StringDecoder.decode("");
                    selectedLoader.getEcpmByProperty();
                    if (succeedLoader.getEcpmByProperty() >= selectedLoader.getEcpmByProperty()) {
                        StringDecoder.decode("");
                        AdLoader otherBest = findBestOtherLoader(succeedLoader);
                        AdLoader winnerFallback = selectedLoader;
                        // The win is reported against the higher of the upstream loader and the
                        // best other competitor. Example: bidding 10, upstream 8 and another
                        // loader at 9 report a win against 9.
                        if (otherBest != null && otherBest.getEcpmByProperty() > selectedLoader.getEcpmByProperty()) {
                            winnerFallback = otherBest;
                        }
                        succeedLoader.biddingECPMWin(winnerFallback);

                        if (succeedLoader.isSupportCalculateECPM() && succeedLoader.isBiddingModeS2s()) {
                            // Makes step 4 check whether this S2S winner still has to load before
                            // dispatch finishes.
                            s2sResultPending = true;
                        }
                        addLoaderFirst(succeedLoader);
                    } else {
                        StringDecoder.decode("");
                        // Bidding lost to the upstream loader, which becomes the loader handed
                        // out.
                        sourceSwitched = true;
                        if (worker.isHighEcpmMode() && worker.getBidLimitEcpm() != null) {
                            double ecpm = succeedLoader.getEcpm();
                            // In high-eCPM mode, a loser still at or above the limit is taken out
                            // of the chain and told it won with no rival, then loaded or cached on
                            // its own.
                            if (ecpm >= worker.getBidLimitEcpm()) {
                                StringBuilder builder = new StringBuilder();
                                StringHelper.appendDecodedPair(builder, sourceName, "");
                                builder.append(worker.getBidLimitEcpm()).toString();
                                detachLoader(succeedLoader, false);
                                succeedLoader.biddingECPMWin(null);
                                if (succeedLoader.isBiddingModeS2s()) {
                                    if (!succeedLoader.loadSucceed) {
                                        dispatchDone = true; // mark dispatched while waiting for the S2S result
                                        pendingS2sLoader = succeedLoader;
                                        mainHandler.postDelayed(() -> {
                                            s2sTimedOut = true;
                                            StringDecoder.decode("");
                                            pendingS2sLoader = null; // this dispatch ran on to step 5: only the wait ends
                                        }, timestamp);
                                        ((BiddingAdLoader) succeedLoader).startCountdownAndLoad();
                                    }
                                } else {
                                    // A non-S2S bidder that has already loaded is cached and
                                    // passed to the worker directly.
                                    if (succeedLoader.loadSucceed) {
                                        StringDecoder.decode("");
                                        cacheLoader(workerId, succeedLoader);
                                        notifyWorker(succeedLoader);
                                    }
                                }
                            }
                        }
                        if (selectedLoader != null) {
                            AdLoaderStratifyGroup group = selectedLoader.getParentAdLoaderStratifyGroup();
                            if (group != null) {
                                group.detachLoader(selectedLoader, false);
                            }
                        }
                        addLoaderFirst(selectedLoader);
                    }
                } else {
                    // Reached when upstream is still unknown but the snapshot was beaten, or when
                    // upstream has no loader.
                    if (shouldEvaluate) {
                        StringDecoder.decode("");
                    }
                    if (allLoadRequested && parentEmpty) {
                        StringDecoder.decode("");
                    }
                    AdLoader otherBest = findBestOtherLoader(succeedLoader);
                    AdLoader winnerFallback = null;
                    if (fallbackBest != null && fallbackBest.mHasLoadResult) {
                        // The fallback is used as the second price only if it has a load result
                        // and beats the best other competitor. Example: fallback 6 against other 4
                        // uses 6, and fallback 6 against other 9 uses 9.
                        if (otherBest == null || fallbackBest.getEcpmByProperty() > otherBest.getEcpmByProperty()) {
                            winnerFallback = fallbackBest;
                        }
                    }
                    if (winnerFallback == null) {
                        winnerFallback = otherBest;
                    }
                    succeedLoader.biddingECPMWin(winnerFallback);

                    if (succeedLoader.isSupportCalculateECPM() && succeedLoader.isBiddingModeS2s()) {
                        s2sResultPending = true;
                    }
                    addLoaderFirst(succeedLoader);
                }
            }
        } else {
            StringDecoder.decode("");
            // Neither side has a loader, so the round ends with a loaded or failed notice, chosen
            // by whether a cached loader can still be found.
            if (parentEmpty) {
                checkAndReplaceWorker(null);
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null) {
                    StringDecoder.decode("");
                    ThreadUtils2.runOnMainThread(new AdLoadedNotifier3(this));
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ThreadUtils2.runOnMainThread(new AdFailedNotifier(this));
                }
                notifyIfReady();
                dispatchDone = true;
                if (worker != null) {
                    worker.saveToCache(workerId);
                }
                return;
            }
            StringDecoder.decode("");
            // No bidding winner, so the upstream loader is put first and handed out.
            sourceSwitched = true;
            if (selectedLoader != null) {
                AdLoaderStratifyGroup group = selectedLoader.getParentAdLoaderStratifyGroup();
                if (group != null) {
                    group.detachLoader(selectedLoader, false);
                }
            }
            addLoaderFirst(selectedLoader);
        }

        // ========== Step 4: Report losses and keep the winner ==========

        if (!winnerChosenFlag) {
            StringDecoder.decode("");
            AdLoader selected = firstLoader;
            if (selected != null) {
                AdLoader selectedWinner = null;
                // Without sourceSwitched no winner is picked, and the chain is left unchanged.
                if (sourceSwitched) {
                    selectedWinner = selected.getSucceedLoaderConsiderS2S();
                }
                if (selectedWinner != null) {
                    AdLoader loser = firstLoader;
                    while (loser != null) {
                        if (loser != selectedWinner && loser.isSupportCalculateECPM()) {
                            if (loser.isBiddingModeS2s()) {
                                loser.biddingECPMLoss(selectedWinner);
                            } else if (loser.mHasLoadResult && loser.loadSucceed) {
                                loser.biddingECPMLoss(selectedWinner);
                            }
                        }
                        loser = loser.getNextLoader();
                    }
                    // The chain is reduced to the winner alone, so later getCurrentLoader calls
                    // return only that loader.
                    clearLoaders(false);
                    addLoaderFirst(selectedWinner);
                    StringDecoder.decode("");
                    winnerChosenFlag = true;
                }
            }
        }

        // The S2S winner won on price but has not loaded yet, so dispatch pauses instead of
        // handing it out.
        if (s2sResultPending) {
            AdLoader currentS2s = null;
            if (sourceSwitched) {
                if (firstLoader != null) {
                    currentS2s = firstLoader.getSucceedLoaderConsiderS2S();
                }
            }
            if (currentS2s instanceof BiddingAdLoader) {
                boolean isS2sInFlight = currentS2s.isSupportCalculateECPM()
                        && currentS2s.isBiddingModeS2s()
                        && !currentS2s.loadSucceed;
                if (isS2sInFlight) {
                    // Routes this loader's result to the first block of handleLoadResult.
                    delayedLoader = currentS2s;
                    // mark dispatched while waiting for the S2S result
                    dispatchDone = true;
                    // If the load does not finish in time, onBiddingDone ends the wait and
                    // dispatches again.
                    mainHandler.postDelayed(() -> {
                        s2sTimedOut = true;
                        StringDecoder.decode("");
                        onBiddingDone(delayedLoader);
                    }, timestamp);
                    ((BiddingAdLoader) delayedLoader).startCountdownAndLoad();
                    return; // dispatch resumes on the S2S result or its timeout
                }
            }
        }

        // ========== Step 5: Standard dispatch flow ==========
        AdLoader finalLoader = getCurrentLoader();

        // onWinnerChosen runs only for eCPM or multilevel loaders; any other winner is still
        // handed to the worker.
        if (finalLoader != null) {
            if (finalLoader.isSupportCalculateECPM() || finalLoader.isMultilevelMode()) {
                onWinnerChosen(finalLoader, selectedLoader);
            }
        }
        notifyIfReady();
        checkAndReplaceWorker(finalLoader);
        StringDecoder.decode("");
        ThreadUtils2.runOnMainThread(new NotifyResultTask(this));
        // Marks the round finished: isLoading turns false, and later dispatches only run step 0.
        dispatchDone = true;
        if (worker != null) {
            worker.saveToCache(workerId);
        }
    }

    public void onLoadTimeout() {
        timeoutReached = true;
        StringDecoder.decode("");
        // The timeout dispatch hands out a loader only if one was already ready.
        sourceSwitched = findBestSucceedLoader() != null;
        scheduleDispatch();
    }

    @Override
    public void onStart() {
        // Without an upstream chain, upstream counts as finished and empty, so bidding decides
        // alone.
        if (parentStratifyGroup != null) {
            parentStratifyGroup.onStart();
        } else {
            parentEmpty = true;
            allLoadRequested = true;
        }

        // An empty chain dispatches at once and posts no timeout.
        if (isChainEmpty()) {
            sourceSwitched = false;
            scheduleDispatch();
            return;
        }

        AdLoader current = firstLoader;
        while (current != null) {
            StringDecoder.decode("");
            current.getIndex();
            StringDecoder.decode("");
            current.getPositionId();
            StringDecoder.decode("");
            current.getSource().getSourceType();
            StringDecoder.decode("");
            current.load();
            // Each load counts as one request under requestDataKey, and notifyIfReady later
            // reports the same key.
            worker.incrementRequestCount(requestDataKey);
            current = current.getNextLoader();
        }

        // The single group timeout; every removeCallbacksAndMessages(null) call above cancels it.
        mainHandler.postDelayed(this::onLoadTimeout, timestamp);
    }

    protected boolean isLoaderReady(AdLoader adLoader) {
        // an S2S bidder with a price counts as ready unless its load already reported failure
        if (adLoader.isSupportCalculateECPM() && adLoader.isBiddingModeS2s() && adLoader.isBiddingStatusS2sGetPriceSuccess()
                && !adLoader.hasCallBackADLoadORADFailed) {
            return true;
        }
        return adLoader.mHasLoadResult && adLoader.loadSucceed;
    }

    /**
     * loadOne and onLoaderReady both route through handleLoadResult and then notifyIfReady.
     */
    @Override
    protected void loadOne(AdLoader adLoader) {
        StringDecoder.decode("");
        adLoader.getIndex();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        handleLoadResult(adLoader);
        notifyIfReady();
    }

    public void scheduleDispatch() {
        // dispatchResult always runs through the UI-thread helper. Repeated calls are allowed,
        // because dispatchDone limits later runs to step 0.
        ThreadUtils.runInUIThread(this::dispatchResult, false);
    }

    /**
     * Returns the upstream chain field, not the node received through update.
     */
    public AdGroupNode getStratifyGroup() {
        return parentStratifyGroup;
    }

    @Override
    public AdLoader getCurrentLoader() {
        // Returns null until sourceSwitched is set. An empty chain pulls one cached loader to the
        // head, so the recursive call finds a non-empty chain.
        if (sourceSwitched) {
            if (firstLoader != null) {
                return firstLoader.getSucceedLoader();
            } else {
                AdLoader cached = pollLoader(false);
                if (cached != null) {
                    StringDecoder.decode("");
                    cached.getPositionId();
                    addLoaderFirst(cached);
                    return getCurrentLoader();
                }
            }
        }
        return null;
    }

    /**
     * Unified judgment of whether the upstream and the current level are all done
     */
    protected void notifyIfReady() {
        // 1. Is the upstream finished?
        if (stratifyGroup != null) {
            // Waits until upstream has reported and, if it sent a node, until that node has
            // processed every loader.
            if (!allLoadRequested || !stratifyGroup.isAllProcessed()) return;
        } else {
            if (!allLoadRequested) return;
        }
        if (s2sResultPending) {
            // An S2S winner that has been handed out reports at once. Otherwise the report waits
            // until the S2S wait has ended.
            if (dispatchDone && getCurrentLoader() != null) {
                worker.reportFinishedStatistics(requestDataKey);
                return;
            }
            if (!bidFinished) return;
        }

        // 2. All nodes of the current level are complete?
        if (!isAllProcessed()) return;

        worker.reportFinishedStatistics(requestDataKey);
    }

    @Override
    public void startLoad() {
        // The public parent becomes the upstream chain when none is set, and its listener is
        // cleared before loading starts.
        if (parentStratifyGroup == null && parent != null) {
            parentStratifyGroup = parent;
            parent.listener = null;
        }
        super.startLoad();
    }

    @Override
    public int getGroupType() {
        return 2;
    }

    @Override
    public boolean isLoading() {
        // Loading lasts until a dispatch marks the round finished, which includes the early marks
        // set during S2S waits.
        return !dispatchDone;
    }

    /**
     * Whether the current winner can be handed out
     */
    public boolean canDispatchNext() {
        // True only when sourceSwitched is set and the chain or the cache yields a loader.
        return getCurrentLoader() != null;
    }

    /**
     * Puts an S2S winner at the head of this group
     */
    protected void insertLoader(AdLoader adLoader) {
        addLoaderFirst(adLoader);
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onLoaderReady(AdLoader adLoader) {
        String.format(StringDecoder.decode(""), sourceName, adLoader.getIndex(), adLoader.curADSourceEcpmPrice, adLoader.getPositionId(), adLoader.getSource().getSourceType());
        handleLoadResult(adLoader);
        notifyIfReady();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Events from the upstream node are matched by type, and any other argument is ignored.
        if (arg instanceof AdGroupNode.StrategyEvent) {
            AdGroupNode.StrategyEvent event = (AdGroupNode.StrategyEvent) arg;
            String type = event.eventType;
            String dispatchType = StringDecoder.decode("");
            // This event type asks for a fresh dispatch and a readiness check.
            if (dispatchType.equals(type)) {
                scheduleDispatch();
                notifyIfReady();
                return;
            }
            String nodeUpdateType = StringDecoder.decode("");
            // This event type carries the upstream result: its node and, through that node, the
            // loader to beat.
            if (nodeUpdateType.equals(type)) {
                stratifyGroup = event.node;
                allLoadRequested = true;
                if (stratifyGroup == null) {
                    parentEmpty = true;
                } else {
                    selectedLoader = stratifyGroup.getCurrentLoader();
                    // Example: an upstream node with no current loader sets parentEmpty, so
                    // bidding decides alone.
                    parentEmpty = (selectedLoader == null);
                }
                // Dispatch waits until this group has answered too; otherwise the last load result
                // triggers it.
                if (isAllProcessed()) {
                    scheduleDispatch();
                } else {
                    StringDecoder.decode("");
                }
            }
        }
    }
}
