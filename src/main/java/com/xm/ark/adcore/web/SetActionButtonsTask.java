/*
 * Runnable that forwards the captured JSON, as a string, to setActionButtons on the web
 * interface's current container. The container is fetched when run executes, and nothing happens
 * if it is null at that moment.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

public final class SetActionButtonsTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject json;

    @Override
    public final void run() {
        SceneSdkBaseWebInterface webInterface = this.webInterface;
        JSONObject json = this.json;
        IBaseWebViewContainer container = webInterface.getContainer();
        if (container != null) {
            container.setActionButtons(json.toString());
        }
    }

    public SetActionButtonsTask(SceneSdkBaseWebInterface webInterface, JSONObject json) {
        super();
        this.webInterface = webInterface;
        this.json = json;
    }
}
