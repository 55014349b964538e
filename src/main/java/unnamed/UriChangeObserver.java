/*
 * Watches a content URI through a ContentObserver and forwards each change that carries a URI to a
 * registered listener. The listener must be a ScreenshotObserver, because onChange casts it to
 * that class before calling onChange2.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {


    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    private ChangeListener listener;

    interface ChangeListener {
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (listener != null) {
            // A change with no listener set, or with a null URI, is dropped silently.
            if (uri != null) {
                ((ScreenshotObserver) listener).onChange2(selfChange, uri);
            }
        }
    }

}
