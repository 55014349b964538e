package unnamed

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.load.kotlin.OooOoO

class KotlinClassFinder(
    private val classLoader: ClassLoader
) : OooOoO {
    private val builtInsLoader = kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.ooOoo()

    private fun loadKotlinClass(fqName: String): OooOoO.o000O0? {
        val klass = DensityUtils.loadClass(classLoader, fqName)
        return klass?.let {
            val visitor = kotlin.reflect.jvm.internal.impl.load.kotlin.header.o000O0()
            ClassAnnotationReader.readClass(it, visitor)
            val data = visitor.OooOoO()?.let { metadata ->
                ReflectClassData(it, metadata)
            }
            data?.let { classData ->
                OooOoO.o000O0.ooO00o0o(classData)
            }
        }
    }

    override fun o000O0(javaClass: kotlin.reflect.jvm.internal.impl.load.java.structure.oO0o0OoO): OooOoO.o000O0? =
        javaClass.oo00oOoO()?.ooO00o0o()?.let(::loadKotlinClass)

    override fun ooOoo(classId: kotlin.reflect.jvm.internal.impl.name.o000O0): OooOoO.o000O0? {
        val jvmFqName = classId
            .ooOoo00()
            .ooO00o0o()
            .replace('.', '$')

        val fqName = if (classId.O000OOO().o0OoOo00()) {
            jvmFqName
        } else {
            classId.O000OOO().toString() + "." + jvmFqName
        }

        return loadKotlinClass(fqName)
    }

    override fun ooO00o0o(packageFqName: kotlin.reflect.jvm.internal.impl.name.ooO00o0o): InputStream? {
        if (!packageFqName.ooOoo00(kotlin.reflect.jvm.internal.impl.builtins.oO00O000.oo0o0o0)) {
            return null
        }

        return builtInsLoader.o000O0(
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.o000O0.O000Oo.O000Oo(
                packageFqName
            )
        )
    }
}
