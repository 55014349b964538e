/*
 * Factory for switch-type debug items, plus the setting interface those items take as their type
 * parameter. getItemType returns SWITCH, so the debug page binds these items to a SwitchItemView.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemSwitchFac extends DebugModelItemFactory {

    @Override
    protected DebugModelItem newItem(IDebugModelItemSetting iDebugModelItemSetting) {
        // The setting argument is unused here, so the returned item starts with no setting.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.SWITCH;
        }
    }
}
