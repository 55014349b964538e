/*
 * Process-wide holder for one pending CloseAction and one pending web-interface registration, made
 * of a canvas id and a BaseWebInterface class. A producer sets each value and a consumer takes it.
 * Each take returns the current value and clears it, so a value is handed over at most once, and a
 * new set replaces any value not yet taken.
 */
package unnamed;

import android.util.Pair;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.CloseAction;
import com.xm.ark.base.common.BaseWebInterface;

/**
 * 待处理的互动广告数据和待处理的 WebInterface 管理类
 */
public class PendingHudongState {
    private static volatile PendingHudongState instance;
    
    /**
     * 待处理的互动广告数据
     */
    private CloseAction hudongAdData;
    
    /**
     * 待处理的 WebInterface
     */
    private Pair<String, Class<? extends BaseWebInterface>> pendingWebInterface;
    
    public static PendingHudongState getInstance() {
        if (instance == null) {
            synchronized (PendingHudongState.class) {
                if (instance == null) {
                    // Double-checked lazy creation. The volatile field keeps other threads from
                    // seeing a partly built instance.
                    instance = new PendingHudongState();
                }
            }
        }
        return instance;
    }
    
    /**
     * 设置待处理的互动广告数据
     */
    public void setHudongAdData(CloseAction adData) {
        this.hudongAdData = adData;
    }
    
    /**
     * 设置待处理的 WebInterface
     */
    public void setPendingWebInterface(String canvasId, Class<? extends BaseWebInterface> clazz) {
        this.pendingWebInterface = new Pair<>(canvasId, clazz);
    }
    
    /**
     * 获取并清除待处理的 WebInterface
     */
    public Pair<String, Class<? extends BaseWebInterface>> takePendingWebInterface() {
        Pair<String, Class<? extends BaseWebInterface>> webInterface = pendingWebInterface;
        this.pendingWebInterface = null;
        return webInterface;
    }
    
    /**
     * 获取并清除待处理的互动广告数据
     */
    public CloseAction takeHudongAdData() {
        CloseAction adData = hudongAdData;
        this.hudongAdData = null;
        return adData;
    }
}
