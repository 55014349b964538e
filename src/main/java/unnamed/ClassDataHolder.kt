/*
 * Pairs a context with its ClassData; classDescriptor is re-read from the context on every access.
 */
package unnamed

class ClassDataHolder(
    val context: kotlin.reflect.jvm.internal.impl.serialization.deserialization.oO0o0OoO,
    val classData: ClassData
) {
    val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.o00OOoo
        get() = context.o0oOOoo0()
}
