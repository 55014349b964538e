/*
 * Runnable that asks the web interface's current container to show its exit reward view for the
 * captured AdModuleExcitationBean. The container is looked up at run time rather than at
 * construction, and the call is skipped when getContainer returns null.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ShowExitRewardTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final AdModuleExcitationBean bean;

    @Override
    public final void run() {
        SceneSdkBaseWebInterface webInterface = this.webInterface;
        AdModuleExcitationBean bean = this.bean;
        IBaseWebViewContainer container = webInterface.getContainer();
        if (container != null) {
            container.showExitRewardView(bean);
        }
    }

    public ShowExitRewardTask(SceneSdkBaseWebInterface webInterface, AdModuleExcitationBean bean) {
        super();
        this.webInterface = webInterface;
        this.bean = bean;
    }
}
