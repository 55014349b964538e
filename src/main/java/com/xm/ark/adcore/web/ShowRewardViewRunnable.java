/*
 * Asks the web interface's container to show the reward view for a captured
 * AdModuleExcitationBean. The container is fetched when the runnable runs, not when it is built,
 * and a null container skips the call.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ShowRewardViewRunnable implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean bean;

    @Override
    public final void run() {
        SceneSdkBaseWebInterface webInterface = this.webInterface;
        AdModuleExcitationBean bean = this.bean;
        IBaseWebViewContainer container = webInterface.getContainer();
        if (container != null) {
            container.showRewardView(bean);
        }
    }

    public ShowRewardViewRunnable(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean bean) {
        this.webInterface = webInterface;
        this.bean = bean;
    }
}
