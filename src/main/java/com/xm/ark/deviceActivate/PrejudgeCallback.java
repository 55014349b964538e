package com.xm.ark.deviceActivate;

import unnamed.RequestCallback;

class PrejudgeCallback implements RequestCallback.Listener {

    PrejudgeCallback(DeviceActivator.PrejudgeTask task, PrejudgeNatureBean bean) {

    }
}
