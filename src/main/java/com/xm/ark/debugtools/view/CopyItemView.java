/*
 * Shows one copy debug item as a title, a value and a copy button. bind shows the setting's title
 * and value and installs an UpdateListener on the item, so later update() calls redraw both from
 * the setting. A button click copies the text the value view holds at that moment to the clipboard
 * through DensityUtils. When that text is empty, it only shows a toast instead.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

public class CopyItemView extends LinearLayout {
    TextView contentView;
    Context context;
    private TextView titleView, buttonView;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public void bind(DebugModelItemCopy model) {
        // The listener captures this view, so the re-read happens on whichever view bound the item
        // last.
        model.setUpdateListener(() -> {
            titleView.setText(model.getIDebugModelItemSetting().showTitle());
            contentView.setText(model.getIDebugModelItemSetting().defaultValue());
        });
        titleView.setText(model.getIDebugModelItemSetting().showTitle());
        contentView.setText(model.getIDebugModelItemSetting().defaultValue());
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_copy_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        buttonView.setText(StringDecoder.decode(""));
        buttonView.setOnClickListener(new OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Copies what is on screen rather than asking the setting again. TextUtils.isEmpty
                // treats both null and zero length as empty.
                String text = contentView.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                } else {
                    DensityUtils.copyToClipboard(context, text);
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
                // Tracking runs on both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


}
