/*
 * Holds the external-storage root path and an app directory under it, both computed once when the
 * interface is first used.
 */
package unnamed;

import android.os.Environment;

import com.solvotor.shortvideo.StringDecoder;

import java.io.File;

public interface StoragePaths {
    String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath();
    String APP_ROOT_DIR = StringHelper.newBuilderFrom(StoragePaths.EXTERNAL_ROOT).append(File.separator)
            .append(StringDecoder.decode("")).toString();
}
