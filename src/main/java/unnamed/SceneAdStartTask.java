/*
 * Runnable that calls AdCoreConfig.requestPreLoad to start ad preloading each time it runs.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告 SDK 初始化后延时执行：开始广告预加载
 */
public final class SceneAdStartTask implements Runnable {
    private final SceneAdParams params;

    public SceneAdStartTask(SceneAdParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        AdCoreConfig.requestPreLoad();
    }
}
