/*
 * Contract for a pull-to-refresh header component. Its host feeds it drag progress, pulling,
 * start, release, animator start and finish events, and reads its view, spinner style and
 * horizontal-drag support. Most callbacks are restricted to library and subclass use, while
 * getView, getSpinnerStyle and isSupportHorizontalDrag are open to any caller.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshComponent extends RefreshStateListener {

    /**
     * Unlike the start, release and finish callbacks, this one receives no layout argument, only
     * the drag numbers.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHeaderMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHeaderStart(@NonNull AdRequestParams refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHeaderReleased(@NonNull AdRequestParams refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshHost refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull AdRequestParams refreshLayout, boolean success);

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * Varargs lets callers pass any number of colors, including none.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHeaderPulling(float percent, int offset, int height);

    boolean isSupportHorizontalDrag();
}
