/*
 * Builds edit-type debug items. Their setting gives a default text, a right-hand button label, an
 * edit-dialog title and a callback that decides whether a new value is accepted.
 * ISettingEditAdapter fills in both labels from StringDecoder, so implementers supply only the
 * title, default value and callback. JumpTestISettingEdit takes all four texts through its
 * constructor and leaves only onChangeValue to implement. As with the other factories, newItem
 * returns an empty item and createItem attaches the setting.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.solvotor.shortvideo.StringDecoder;

public class DebugModelItemEditFac extends DebugModelItemFactory {

    @Override
    protected DebugModelItem newItem(IDebugModelItemSetting iDebugModelItemSetting) {
        // The cast throws ClassCastException when the setting is not an ISettingEdit.
        DebugModelItemEdit.ISettingEdit iSettingEdit = (DebugModelItemEdit.ISettingEdit) iDebugModelItemSetting;
        return new DebugModelItemEdit();
    }


    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            /**
             * Return true to accept the value: EditItemView replaces its shown text only when this
             * returns true.
             */
            boolean onChangeValue(Context context, String newData);

            String rightButtonShow();

            String editDialogTitleShow();
        }

        public static abstract class ISettingEditAdapter implements ISettingEdit {

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode("");
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode("");
            }
        }

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.EDIT;
        }

        /**
         * Stores the four texts in final fields, so they never change after construction.
         * EditItemView reads defaultValue only when binding.
         */
        public static abstract class JumpTestISettingEdit implements ISettingEdit {

            private final String defaultValue;
            private final String rightButtonShow;
            private final String editDialogTitleShow;
            private final String showTitle;

            public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow,
                    String showTitle) {
                this.defaultValue = defaultValue;
                this.rightButtonShow = rightButtonShow;
                this.editDialogTitleShow = editDialogTitleShow;
                this.showTitle = showTitle;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitleShow;
            }

            @Override
            public String rightButtonShow() {
                return rightButtonShow;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        }
    }
}
