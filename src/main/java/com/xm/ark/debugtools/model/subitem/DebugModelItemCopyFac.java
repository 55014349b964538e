/*
 * Builds copy-type debug items that show a text value taken from ISettingCopy. The item also holds
 * an UpdateListener, which CopyItemView installs when binding. Calling update() on it makes that
 * view re-read the title and value from the setting.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.io.Serializable;

public class DebugModelItemCopyFac extends DebugModelItemFactory {


    @Override
    protected DebugModelItem newItem(IDebugModelItemSetting iDebugModelItemSetting) {
        // The cast throws ClassCastException when the setting is not an ISettingCopy.
        DebugModelItemCopy.ISettingCopy iSettingCopy = (DebugModelItemCopy.ISettingCopy) iDebugModelItemSetting;
        return new DebugModelItemCopy();
    }

    public static class DebugModelItemCopy extends DebugModelItem<DebugModelItemCopy.ISettingCopy> {

        /**
         * Null until a view binds the item. Each bind replaces it, so only the view bound last is
         * refreshed.
         */
        private UpdateListener updateListener;

        public interface ISettingCopy extends IDebugModelItemSetting {
            String defaultValue();
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.COPY;
        }

        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        public interface UpdateListener extends Serializable {
            void update();
        }
    }
}
