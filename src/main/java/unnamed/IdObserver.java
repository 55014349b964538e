/*
 * ContentObserver that asks OaidHelper to query an identifier again, using the type and app id it
 * was created with, whenever the observed content changes.
 */
package unnamed;

import android.database.ContentObserver;

/**
 * 标识符变化时重新查询
 */
class IdObserver extends ContentObserver {

    private final OaidHelper helper;

    private final int type;

    private final String appId;

    IdObserver(OaidHelper helper, int type, String appId) {
        // With a null Handler, onChange runs on the binder thread that delivers the change, not on
        // the main thread.
        super(null);
        this.helper = helper;
        this.type = type;
        this.appId = appId;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A null helper turns every change notification into a no-op.
        if (helper != null) {
            helper.requestId(type, appId);
        }
    }
}
