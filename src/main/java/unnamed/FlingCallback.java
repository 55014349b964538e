/*
 * Refresh component callback that takes a fling flag and returns a boolean, restricted to library
 * and subclass use.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface FlingCallback extends RefreshComponent {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean accept(boolean fling);
}
