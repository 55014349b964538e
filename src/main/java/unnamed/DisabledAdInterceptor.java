package unnamed;

import android.content.Context;

public class DisabledAdInterceptor extends SchemeHandler {
    @Override
    public boolean matches(Context context, String url) {
        return false;
    }
}
