/*
 * Process-wide holder of the audit mode state. Bit 1 of flags decides which setter takes effect:
 * when it is set, only updateEnabled changes the state and reports to the params' handler; when it
 * is clear, only setEnabled does. Either setter requests an ad preload when audit mode goes from
 * on to off.
 */
package com.xm.ark.adcore.core;

import com.solvotor.shortvideo.StringDecoder;

public class AuditModeManager {
    private int flags = 0;
    private boolean enabled = false;
    /**
     * Makes sure the audit mode handler is called at most once, on the first updateEnabled call
     * where a handler exists.
     */
    private boolean firstResultPending = true;

    static class SingletonHolder {
        static final AuditModeManager INSTANCE = new AuditModeManager();
    }

    private AuditModeManager() {

    }

    public static AuditModeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void updateEnabled(boolean enable) {
        // Example: flags 3 has bit 1 set and goes on; flags 2 returns here.
        if ((flags & 1) == 0) {
            return;
        }

        // notify only when audit mode switches from on to off
        boolean notify = !enable && enabled;
        enabled = enable;

        if (notify) {
            AdCoreConfig.requestPreLoad();
        }

        SceneAdParams params = AdCoreConfig.getParams();
        ResultCallback2<Boolean> auditModeHandler = params == null ? null : params.getAuditModeHandler();
        if (firstResultPending && auditModeHandler != null) {
            firstResultPending = false;
            auditModeHandler.onResult(enable);
        }
    }

    public void setEnabled(boolean enable) {
        // The mirror of updateEnabled's check: flags 2 goes on, while flags 1 or 3 returns here.
        if ((flags & 1) != 0) {
            StringDecoder.decode("");
            return;
        }

        boolean notify = !enable && enabled;
        enabled = enable;

        if (notify) {
            AdCoreConfig.requestPreLoad();
        }
    }
}
