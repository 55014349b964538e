/*
 * Immutable event that carries a search keyword and whether the current page goes on the back
 * stack.
 */
package unnamed;

/**
 * 搜索事件（EventBus）
 */
public class SearchEvent {

    public final String keyword;

    /** 是否把当前页面压入返回栈 */
    public final boolean addToBackStack;

    public SearchEvent(String keyword, boolean addToBackStack) {
        this.keyword = keyword;
        this.addToBackStack = addToBackStack;
    }
}
