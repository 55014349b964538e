package unnamed;

/**
 * 把接口返回的 R 转成业务数据 T
 */
public abstract class ResponseConverter<T, R> {

    public abstract T onResponse(R response);
}
