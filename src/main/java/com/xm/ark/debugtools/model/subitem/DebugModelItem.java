/*
 * Base class of every debug item. It carries a typed setting and reports its DebugModelItemType,
 * which the debug page uses to pick and cast the view that shows it.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public abstract class DebugModelItem<T extends IDebugModelItemSetting> implements Serializable {

    private T iDebugModelItemSetting;

    public abstract DebugModelItemType getItemType();

    public T getIDebugModelItemSetting() {
        return iDebugModelItemSetting;
    }

    public void setIDebugModelItemSetting(T iDebugModelItemSetting) {
        this.iDebugModelItemSetting = iDebugModelItemSetting;
    }
}
