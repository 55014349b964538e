/*
 * Template for building debug items: createItem asks the subclass for a fresh item through newItem
 * and then attaches the given setting, so subclasses need not set it themselves.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    protected abstract DebugModelItem<T> newItem(T iDebugModelItemSetting);

    public DebugModelItem createItem(T iDebugModelItemSetting) {
        DebugModelItem<T> debugModelItem = newItem(iDebugModelItemSetting);
        debugModelItem.setIDebugModelItemSetting(iDebugModelItemSetting);
        return debugModelItem;
    }
}
