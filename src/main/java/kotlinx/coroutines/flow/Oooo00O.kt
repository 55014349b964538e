/*
 * Implements oOO0 with nothing but a zero-valued companion constant.
 */
package kotlinx.coroutines.flow

internal class Oooo00O : oOO0 {
    companion object {
        const val ooO000Oo: Int = 0
    }
}
