/*
 * Builds change-type debug items. Their setting offers a list of ExpandItem choices, a page title
 * for picking one, a default text and a callback for the chosen value. newItem returns an empty
 * DebugModelItemChange, and the base factory's createItem attaches the setting afterwards.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

public class DebugModelItemChangeFac extends DebugModelItemFactory {


    @Override
    protected DebugModelItem newItem(IDebugModelItemSetting iDebugModelItemSetting) {
        // The cast throws ClassCastException when the setting is not an ISettingChange.
        DebugModelItemChange.ISettingChange iSettingChange = (DebugModelItemChange.ISettingChange) iDebugModelItemSetting;
        return new DebugModelItemChange();
    }

    public static class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {

        /**
         * T is the payload type of each choice. ChangeItemView shows a chosen item's title and
         * data().toString().
         */
        public interface ISettingChange<T> extends IDebugModelItemSetting {
            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context mContext, ExpandItem<T> data);

            String changePageTitle();
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.CHANGE;
        }

    }
}
