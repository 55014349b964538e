/*
 * Immutable event holding a URL to load and whether the current page goes on the back stack.
 */
package unnamed;

/**
 * 浏览器加载网址事件（EventBus）
 */
public class UrlLoadEvent {

    public final String url;

    /** 是否把当前页面压入返回栈 */
    public final boolean addToBackStack;

    public UrlLoadEvent(String url, boolean addToBackStack) {
        this.url = url;
        this.addToBackStack = addToBackStack;
    }
}
