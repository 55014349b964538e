/*
 * Base class for code that takes an untyped response object.
 */
package unnamed;

/**
 * 接收接口返回的对象
 */
public abstract class ResponseConsumer {

    public abstract void accept(Object response);
}
