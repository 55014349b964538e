package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SDK debug panel's rows change settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkDebugPanelJobTest {

    @Test
    public void editRowTakesTheNewValueFromItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] received = {null};
        DebugModelItem item = new DebugModelItemEditFac().createItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("old", "Edit", "New id", "Device id") {
                    @Override
                    public boolean onChangeValue(Context context, String newData) {
                        received[0] = newData;
                        return true;
                    }
                });
        EditItemView row = new EditItemView(activity);
        row.bind((DebugModelItemEditFac.DebugModelItemEdit) item);
        assertEquals("Device id", ((TextView) row.findViewById(com.xm.ark.debugtools.R.id.tv_item_title)).getText().toString());

        row.findViewById(com.xm.ark.debugtools.R.id.tv_item_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        input.setText("42");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("42", received[0]);
        assertEquals("42", ((TextView) row.findViewById(com.xm.ark.debugtools.R.id.tv_item_content)).getText().toString());
    }

    @Test
    public void switchRowRefusesWhenTheSettingIsLocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] changed = {false};
        DebugModelItem item = new DebugModelItemSwitchFac().createItem(
                new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return false;
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        changed[0] = true;
                    }

                    @Override
                    public boolean canClick() {
                        return false;
                    }

                    @Override
                    public String showTitle() {
                        return "Ad log";
                    }
                });
        SwitchItemView row = new SwitchItemView(activity);
        row.bindItem((DebugModelItemSwitchFac.DebugModelItemSwitch) item);

        row.findViewById(com.xm.ark.debugtools.R.id.ll_switch).performClick();

        assertTrue(!changed[0]);
    }
}
