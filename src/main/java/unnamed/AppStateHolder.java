package unnamed;

/**
 * 应用状态：-1 为受限状态（页面需跳转），1 为已启动
 */
public class AppStateHolder {

    private static final AppStateHolder INSTANCE = new AppStateHolder();

    public volatile int state = -1;

    public static AppStateHolder getInstance() {
        return INSTANCE;
    }

    public int getLaunchState() {
        return state;
    }

    public void setLaunchState(int launchState) {
        this.state = launchState;
    }
}
