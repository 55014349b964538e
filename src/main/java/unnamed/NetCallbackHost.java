package unnamed;

/**
 * 接口结果：成功时交给 success，失败时执行 onFail
 */
public interface NetCallbackHost {

    void dispatch(Object success, Runnable onFail);
}
