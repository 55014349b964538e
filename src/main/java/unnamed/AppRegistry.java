/*
 * Holds one public, nullable, static AppComponent slot and an empty Callback interface.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class AppRegistry implements AppComponent {

    @Nullable
    public static AppComponent instance;

    public interface Callback {
    }
}
