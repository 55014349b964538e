/*
 * Callback that takes a varargs list; the implementer decides how the arguments reach the page
 * script.
 */
package unnamed;

/**
 * 把事件回传给网页
 */
public interface EventSink2 {

    void callJs(Object... args);
}
