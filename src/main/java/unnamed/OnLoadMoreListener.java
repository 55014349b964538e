/*
 * Callback that receives the LayoutProvider asking for more content.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 加载更多通知
 */
public interface OnLoadMoreListener {

    void onLoadMore(@NonNull LayoutProvider layoutProvider);
}
