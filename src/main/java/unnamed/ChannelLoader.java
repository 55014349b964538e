/*
 * Callback contract for loading a channel into a Context from a LayoutProvider.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ChannelLoader {
    void loadChannel(@NonNull Context context, @NonNull LayoutProvider channelName);
}
