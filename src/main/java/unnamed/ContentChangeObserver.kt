/*
 * Relays change notifications from ContentObserver to a single registered listener, passing on
 * only those notifications that carry a Uri.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(handler: Handler) : ContentObserver(handler) {

    interface ChangeListener {
        fun onContentChanged(selfChange: Boolean, uri: Uri?)
    }

    private var listener: ChangeListener? = null

    fun setListener(listener: ChangeListener) {
        this.listener = listener
    }

    /**
     * Notifications with a null uri, or arriving before any listener is set, are dropped; calling
     * setListener again replaces the earlier listener.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        listener?.let { listener ->
            uri ?: return
            listener.onContentChanged(selfChange, uri)
        }
    }
}
