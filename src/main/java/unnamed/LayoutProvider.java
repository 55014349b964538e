/*
 * Contract for anything that can supply its root ViewGroup, never null.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutProvider {
    @NonNull
    ViewGroup getLayout();
}
