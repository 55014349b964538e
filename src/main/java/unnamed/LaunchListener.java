package unnamed;

/**
 * 启动结果回调；needShowAd 为 true 时需先展示广告
 */
public abstract class LaunchListener {

    public abstract void onLaunchResult(boolean needShowAd);
}
