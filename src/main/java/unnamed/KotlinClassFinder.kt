/*
 * Resolves Kotlin classes for reflection by loading them through the given ClassLoader and reading
 * their Kotlin metadata header, and serves built-in declarations from bundled resources. Lookups
 * by Java class and by ClassId both become a binary class name and go through the same private
 * loader, so both follow the same null rules.
 */
package unnamed

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder

class KotlinClassFinder(
    private val classLoader: ClassLoader
) : KotlinClassFinder {
    private val builtInsLoader = kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader()

    /**
     * Returns null when the class can't be loaded or has no readable Kotlin header, so plain Java
     * classes produce no result.
     */
    private fun loadKotlinClass(fqName: String): KotlinClassFinder.Result? {
        val klass = DensityUtils.loadClass(classLoader, fqName)
        return klass?.let {
            val visitor = kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor()
            ClassAnnotationReader.readClass(it, visitor)
            val data = visitor.createHeader()?.let { metadata ->
                ReflectClassData(it, metadata)
            }
            data?.let { classData ->
                KotlinClassFinder.Result.KotlinClass(classData)
            }
        }
    }

    override fun findKotlinClassOrContent(javaClass: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass): KotlinClassFinder.Result? =
        javaClass.fqName?.asString()?.let(::loadKotlinClass)

    override fun findKotlinClassOrContent(classId: kotlin.reflect.jvm.internal.impl.name.ClassId): KotlinClassFinder.Result? {
        // Nested classes use '$' in binary names: class Outer.Inner in package a.b becomes
        // a.b.Outer$Inner, while a root-package class keeps just Outer$Inner.
        val jvmFqName = classId
            .relativeClassName
            .asString()
            .replace('.', '$')

        val fqName = if (classId.packageFqName.isRoot) {
            jvmFqName
        } else {
            classId.packageFqName.toString() + "." + jvmFqName
        }

        return loadKotlinClass(fqName)
    }

    /**
     * Only packages under the built-ins package name are answered; any other package returns null
     * without touching resources.
     */
    override fun findBuiltInsData(packageFqName: kotlin.reflect.jvm.internal.impl.name.FqName): InputStream? {
        if (!packageFqName.startsWith(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null
        }

        return builtInsLoader.loadResource(
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol.getBuiltInsFilePath(
                packageFqName
            )
        )
    }
}
