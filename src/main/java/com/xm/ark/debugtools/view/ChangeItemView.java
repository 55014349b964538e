/*
 * Shows one change debug item as a title, the current value text and a button that opens a
 * ChangeDialog of choices. bind must run before the button is clicked, because the first click
 * reads the bound item's setting to build the dialog. The dialog is built once and reused on later
 * clicks. Each choice it reports goes to the setting's onChangeValue, and a non-null choice
 * replaces the shown text with its title and data.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.ChangeDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.solvotor.shortvideo.StringDecoder;

public class ChangeItemView extends LinearLayout {
    TextView contentView;
    DebugModelItemChange item;
    private TextView titleView, buttonView;
    ChangeDialog dialog;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public void bind(DebugModelItemChange model) {
        this.item = model;
        DebugModelItemChange.ISettingChange iSettingChange = model.getIDebugModelItemSetting();
        titleView.setText(iSettingChange.showTitle());
        // Shows the setting's default text until the user picks a choice.
        contentView.setText(iSettingChange.defaultChange());
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_change_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        buttonView.setText(StringDecoder.decode(""));
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is created only once, using the item bound at that time. Binding
                // another item later does not rebuild it, so it keeps the first item's title,
                // choices and callback.
                if (dialog == null) {
                    DebugModelItemChange.ISettingChange setting = item.getIDebugModelItemSetting();
                    dialog = new ChangeDialog(getContext(), setting.changePageTitle(), setting.defaultValue());
                    dialog.setOnChangeListener(new ChangeDialog.OnChangeListener() {
                        @Override
                        public void onChange(ExpandItem expandItem) {
                            // The callback runs even for a null choice, and only the text update
                            // is skipped then. For example, a choice titled X with data 5 shows X,
                            // a line break, then 5.
                            setting.onChangeValue(getContext(), expandItem);
                            if (expandItem != null) {
                                contentView.setText(expandItem.showTitle() + "\n" + expandItem.data().toString());
                            }
                        }
                    });
                }
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
