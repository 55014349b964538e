/*
 * Holds one shared string, produced by StringDecoder.decode, with a static getter for Java
 * callers.
 */
package unnamed

import com.solvotor.shortvideo.StringDecoder

object DefaultValues {
    @JvmStatic
    val defaultValue: String = StringDecoder.decode("")
}
