/*
 * Shows one button debug item as a clickable title. bind stores the item and shows its setting's
 * title. A click on the title then calls the setting's onClick with this view's context and
 * reports the click to the analytics auto-track helper.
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
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac.DebugModelItemButton;

public class ButtonItemView extends LinearLayout {
    private TextView titleView;

    DebugModelItemButton button;

    public ButtonItemView(Context context) {
        this(context, null);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_button_item, this);
        titleView = findViewById(R.id.tv_button);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Before bind the item is null, so a click only triggers the tracking call.
                if (button != null) {
                    button.getIDebugModelItemSetting().onClick(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bind(DebugModelItemButton model) {
        this.button = model;
        titleView.setText(model.getIDebugModelItemSetting().showTitle());
    }
}
