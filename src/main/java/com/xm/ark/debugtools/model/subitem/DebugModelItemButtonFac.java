/*
 * Builds button-type debug items. The factory makes a bare DebugModelItemButton, and the base
 * factory then attaches the ISettingButton that supplies the title and the click action.
 * MISettingButton stores a fixed title, so subclasses only implement onClick, and MISettingButton2
 * also keeps a DebugModel reference for its subclasses.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public class DebugModelItemButtonFac extends DebugModelItemFactory<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {


    /**
     * Leaves the argument unused, because DebugModelItemFactory.createItem attaches the setting
     * after this returns.
     */
    @Override
    protected DebugModelItem newItem(DebugModelItemButton.ISettingButton iSettingButton) {
        return new DebugModelItemButton();
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.BUTTON;
        }
    }

    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {
        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }

    public static class MISettingButton2 extends MISettingButton {


        private DebugModel debugModel;

        public MISettingButton2(String s, DebugModel debugModel) {
            super(s);
            this.debugModel = debugModel;
        }

        /**
         * Empty here. JumpSettingButton overrides it to open a page for its model.
         */
        @Override
        public void onClick(Context context) {
        }
    }
}
