/*
 * The interface constant calls begin() when the interface initializes, which decodes a string and
 * yields true.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;

public interface StartupTracker extends AdLoaderRegistry {

    boolean started = begin();

    static boolean begin() {
        StringDecoder.decode("");
        return true;
    }
}
