package com.xm.ark.debugtools;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板的数据源：保存所有调试模块，并打开调试页
 */
public class DebugModelManager {

    private static volatile DebugModelManager sInstance;

    private final Context context;

    private final List<DebugModel> debugModels = new ArrayList<>();

    private DebugModelManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DebugModelManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DebugModelManager.class) {
                if (sInstance == null) {
                    sInstance = new DebugModelManager(context);
                }
            }
        }
        return sInstance;
    }

    public synchronized void addDebugModel(DebugModel debugModel) {
        if (debugModel != null && !debugModels.contains(debugModel)) {
            debugModels.add(debugModel);
        }
    }

    public synchronized void clear() {
        debugModels.clear();
    }

    public synchronized List<DebugModel> getDebugModels() {
        return new ArrayList<>(debugModels);
    }

    @Nullable
    public synchronized DebugModel findDebugModel(long debugModelTag) {
        for (DebugModel debugModel : debugModels) {
            if (debugModel.getDebugModelTag() == debugModelTag) {
                return debugModel;
            }
        }
        return null;
    }

    /**
     * 打开调试页，列出所有调试模块
     */
    public void show() {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
