/*
 * Callback that receives a non-null LayoutProvider when a result is ready.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 结果通知
 */
public interface ResultListener {

    void onResult(@NonNull LayoutProvider layoutProvider);
}
