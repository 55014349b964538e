/*
 * Shows one edit debug item as a title, the current value and a right-hand button that opens an
 * EditDialog. bind fills the three texts from the setting. The first button click builds the
 * dialog with the bound setting's dialog title, and later clicks reopen the same dialog. A
 * confirmed entry goes to the setting's onChangeValue, and the shown value changes only when that
 * call returns true. The value view also gets a long-click listener built around this view, and
 * onContentLongClick copies the shown text to the clipboard.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.EditDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

public class EditItemView extends LinearLayout {

    DebugModelItemEdit item;
    EditDialog dialog;
    Context context;


    private TextView titleView, buttonView;

    TextView contentView;

    public EditItemView(Context context) {
        this(context, null);
    }

    public void bind(DebugModelItemEdit model) {
        this.item = model;
        titleView.setText(model.getIDebugModelItemSetting().showTitle());
        contentView.setText(model.getIDebugModelItemSetting().defaultValue());
        // The button label comes from the setting, unlike CopyItemView, which sets its label once
        // in the constructor.
        buttonView.setText(model.getIDebugModelItemSetting().rightButtonShow());
    }

    /**
     * Copies the text as currently shown and confirms with a toast. It returns false, the value a
     * long-click listener uses to report the event as not consumed.
     */
    public boolean onContentLongClick(View view) {
        CharSequence text = contentView.getText();
        if (text != null) {
            DensityUtils.copyToClipboard(getContext(), text.toString());
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_edit_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        contentView.setOnLongClickListener(new EditItemLongClickListener(this));
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog title is read only here, on the first click, so rebinding the view to
                // another item later keeps the first title and the first listener.
                if (dialog == null) {
                    String showTitle = item.getIDebugModelItemSetting().editDialogTitleShow();
                    dialog = new EditDialog(context, showTitle);
                    dialog.setOnEditListener(new EditDialog.OnEditListener() {
                        @Override
                        public void onConfirm(String s) {
                            // A null entry or an unbound view turns the confirm into a no-op. For
                            // example, if a setting rejects "abc", onChangeValue returns false and
                            // the old text stays on screen.
                            if (s != null && item != null) {
                                boolean accepted = item.getIDebugModelItemSetting().onChangeValue(getContext(), s);
                                if (accepted) {
                                    contentView.setText(s);
                                }
                            }
                        }
                    });
                    dialog.show();
                } else {
                    dialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
