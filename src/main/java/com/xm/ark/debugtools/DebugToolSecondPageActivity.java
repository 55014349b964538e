package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

/**
 * 调试页：不带模块时列出所有调试模块，带模块时列出该模块的调试项
 */
public class DebugToolSecondPageActivity extends Activity {

    private static final String KEY_DEBUG_MODEL_TAG = "debug_model_tag";

    public static void start(Context context, DebugModel debugModel) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(KEY_DEBUG_MODEL_TAG, debugModel.getDebugModelTag());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);

        DebugModelManager manager = DebugModelManager.getInstance(this);
        long tag = getIntent().getLongExtra(KEY_DEBUG_MODEL_TAG, -1L);
        DebugModel debugModel = tag == -1L ? null : manager.findDebugModel(tag);
        if (debugModel == null) {
            for (DebugModel model : manager.getDebugModels()) {
                container.addView(modelEntry(model));
            }
            return;
        }
        setTitle(debugModel.showTitle);
        for (DebugModelItem item : debugModel.getDebugModelItems()) {
            View itemView = itemView(item);
            if (itemView != null) {
                container.addView(itemView);
            }
        }
    }

    private View modelEntry(DebugModel model) {
        TextView entry = new TextView(this);
        entry.setText(model.showTitle);
        entry.setTextSize(18);
        entry.setPadding(40, 40, 40, 40);
        entry.setBackgroundColor(model.color);
        entry.setOnClickListener(v -> {
            Runnable runnable = model.getRunnable();
            if (runnable != null) {
                runnable.run();
            } else {
                start(this, model);
            }
        });
        return entry;
    }

    private View itemView(DebugModelItem item) {
        switch (item.getItemType()) {
            case BUTTON:
                ButtonItemView buttonItemView = new ButtonItemView(this);
                buttonItemView.bind((DebugModelItemButtonFac.DebugModelItemButton) item);
                return buttonItemView;
            case CHANGE:
                ChangeItemView changeItemView = new ChangeItemView(this);
                changeItemView.bind((DebugModelItemChangeFac.DebugModelItemChange) item);
                return changeItemView;
            case COPY:
                CopyItemView copyItemView = new CopyItemView(this);
                copyItemView.bind((DebugModelItemCopyFac.DebugModelItemCopy) item);
                return copyItemView;
            case EDIT:
                EditItemView editItemView = new EditItemView(this);
                editItemView.bind((DebugModelItemEditFac.DebugModelItemEdit) item);
                return editItemView;
            case SWITCH:
                SwitchItemView switchItemView = new SwitchItemView(this);
                switchItemView.bindItem((DebugModelItemSwitchFac.DebugModelItemSwitch) item);
                return switchItemView;
            default:
                return null;
        }
    }
}
