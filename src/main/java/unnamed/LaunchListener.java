/*
 * Launch callback whose default start ignores the activity and reports needShowAd as false;
 * subclasses supply onLaunchResult.
 */
package unnamed;

import android.app.Activity;

/**
 * 启动结果回调；needShowAd 为 true 时需先展示广告
 */
public abstract class LaunchListener {

    /** 开始启动流程：没有可展示的开屏广告时直接进入启动后的流程 */
    public void start(Activity activity) {
        onLaunchResult(false);
    }

    public abstract void onLaunchResult(boolean needShowAd);
}
