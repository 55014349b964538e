package com.obraren.tool.utils.permission;

import java.util.List;

import unnamed.RequestResultCallback;

public final class PermissionResultForwarder implements RequestResultCallback {

    public final PermissionGuideActivity.PermissionResultListener listener;

    public PermissionResultForwarder(PermissionGuideActivity.PermissionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRequestResult(boolean isOK,
                                      List granted,
                                      List denied) {
        int requestFlag = PermissionGuideActivity.requestFlag;

        if (listener != null) {
            listener.onResult(isOK, granted, denied);
        }
    }
}
