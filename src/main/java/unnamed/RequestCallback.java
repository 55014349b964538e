package unnamed;

/**
 * 归因请求回调
 */
public class RequestCallback {

    /**
     * 归因结果监听
     */
    public interface Listener {
    }
}
