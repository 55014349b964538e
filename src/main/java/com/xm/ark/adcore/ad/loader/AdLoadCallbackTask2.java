/*
 * Runnable that hands a finished loader back to its parent group exactly once, guarded by the
 * loader's hasCallBackADLoadORADFailed flag.
 */
package com.xm.ark.adcore.ad.loader;

public final class AdLoadCallbackTask2 implements Runnable {

    public final AdLoaderStratifyGroup parentGroup;

    public final AdLoader loader;

    @Override
    public final void run() {
        // Report the result to the parent group only once per loader
        if (!this.loader.hasCallBackADLoadORADFailed) {
            // The loader is marked as processed before the group is told. The flag is set only
            // after notifyAdLoaded returns, so a repeated run of this task does nothing.
            this.loader.markParentHasProcess();
            parentGroup.notifyAdLoaded(this.loader);
            this.loader.hasCallBackADLoadORADFailed = true;
        }
    }

    public AdLoadCallbackTask2(AdLoaderStratifyGroup parentGroup, AdLoader loader) {
        this.parentGroup = parentGroup;
        this.loader = loader;
    }
}
