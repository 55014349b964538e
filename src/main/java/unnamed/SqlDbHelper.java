/*
 * Reads device identifiers from a system content provider, using one URI per identifier type, and
 * returns the "value" column of the first row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 从系统的标识符服务查询 OAID / VAID / AAID
 */
class SqlDbHelper {

    private static final String ID_PROVIDER = "content://com.vivo.vms.IdProvider/IdentifierId";

    private final Context context;

    SqlDbHelper(Context context) {
        this.context = context;
    }

    /**
     * type：0 为 OAID，1 为 VAID，2 为 AAID；查不到时返回 null
     */
    String query(int type, String appId) {
        // Example: type 1 with appId "42" queries ID_PROVIDER + "/VAID_42". Type 0 ignores appId,
        // and any other type returns null without a query.
        String path;
        switch (type) {
            case 0:
                path = ID_PROVIDER + "/OAID";
                break;
            case 1:
                path = ID_PROVIDER + "/VAID_" + appId;
                break;
            case 2:
                path = ID_PROVIDER + "/AAID_" + appId;
                break;
            default:
                return null;
        }
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(path), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                // A missing value column, an empty cursor and a provider error all end in null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
