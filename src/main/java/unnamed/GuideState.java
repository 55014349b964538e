package unnamed;

/**
 * 新手引导状态
 */
public class GuideState {

    /** 新手引导本次启动已展示 */
    public static volatile boolean newUserGuideShown;
}
