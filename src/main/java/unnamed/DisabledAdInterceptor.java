/*
 * A chained check handler whose match test returns false for every context and URL.
 */
package unnamed;

import android.content.Context;

public class DisabledAdInterceptor extends ChainedCheckHandler {
    @Override
    public boolean matches(Context context, String url) {
        return false;
    }
}
