/*
 * Runs after the debug-screen permission request finishes: a denial shows a single toast, and a
 * grant builds two debug panels and shows them through the shared DebugModelManager. The first
 * panel comes from NewInformationDisplay. The second is assembled here from four items: two edit
 * items backed by NewInformationEdit$1 and NewInformationEdit$3, both given the device Android ID,
 * plus the items built from NewInformationEdit$2 and NewInformationEdit$4.
 */
package com.tools.base.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.debugtools.DebugModelManager;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

/**
 * Permission callback that reads the activity from its DebugPermissionRequest host when building
 * toasts and panels.
 */
class DebugPermissionCallback implements PermissionUtils.FullCallback {
    final DebugPermissionRequest host;

    DebugPermissionCallback(final DebugPermissionRequest host) {
        this.host = host;
    }

    @Override
    public void onDenied(List<String> deniedForever,
                         List<String> denied) {
        // Both lists are ignored, so a permanent denial and a one-time denial get the same toast.
        ToastUtils.showSingleToast(host.activity,
                StringDecoder.decode(""));
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        DebugModel debugModel = NewInformationDisplay.createDebugModel(host.activity);

        Activity activity = host.activity;
        // The Android ID is read through the application context and passed to both edit settings.
        String androidId = Machine.getAndroidId(AdCoreConfig.getApplication());
        NewInformationEdit$1 firstSetting = new NewInformationEdit$1(androidId, StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        DebugModelItem<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> firstItem = new DebugModelItemEditFac.DebugModelItemEdit();
        // The edit item is created empty and gets its setting only afterwards.
        firstItem.setIDebugModelItemSetting(firstSetting);
        // The change item is produced by its factory rather than built and configured by hand like
        // the edit items.
        DebugModelItem changeItem = new DebugModelItemChangeFac().createItem(new NewInformationEdit$2());
        NewInformationEdit$3 secondSetting = new NewInformationEdit$3(androidId, StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        DebugModelItem<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> secondItem = new DebugModelItemEditFac.DebugModelItemEdit();
        secondItem.setIDebugModelItemSetting(secondSetting);
        DebugModelItem lastItem = new DebugModelItemEditFac().createItem(new NewInformationEdit$4());
        // The items are appended in this order, giving edit, change, edit, then the factory-built
        // edit item.
        DebugModel argkDebugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(""))
                .appendItem(firstItem)
                .appendItem(changeItem)
                .appendItem(secondItem)
                .appendItem(lastItem);
        DebugModelManager manager = DebugModelManager.getInstance(AdCoreConfig.getApplication());
        // Registered models are cleared before the two new ones are added, so the manager ends up
        // holding exactly these two before it is shown.
        manager.clear();
        manager.addDebugModel(debugModel);
        manager.addDebugModel(argkDebugModel);
        manager.show();
    }
}
