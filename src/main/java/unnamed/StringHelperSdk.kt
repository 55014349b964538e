package unnamed

import cn.jpush.android.helper.Logger

import com.igexin.c.a.c.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.umeng.commonsdk.debug.UMLogUtils
import com.solvotor.shortvideo.StringDecoder

import android.content.Context

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.model.O000OOO
import kotlin.reflect.jvm.internal.impl.types.model.oo0o0o0

// Helpers of StringHelper.kt that only the push/ad SDKs' own code calls (jpush, kwad, vivo, meizu, umeng, getui,
// kotlin-reflect internals under their obfuscated names); no project file calls them.

fun appendEncodedChar(text: String, builder: StringBuilder, char: Char) {
    builder.append(com.sdk.engine.ai.am.b(text))
    builder.append(char)
}
fun logErrorMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    cn.jiguang.bd.c.g(tag, builder.toString())
}
fun logErrorDebug(msg: String, ex: Throwable, tag: String) {
    cn.jiguang.bd.c.g(tag, "$msg$ex")
}
fun logWarnMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    Logger.w(tag, builder.toString())
}
fun logWwMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    Logger.ww(tag, builder.toString())
}
fun logExceptionMessage(e: Throwable, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    cn.jiguang.`as`.a.e(tagId, builder.toString())
}
fun logExceptionError(e: Exception, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    cn.jiguang.`as`.a.e(tagId, builder.toString())
}
fun logExceptionDebug(e: Exception, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    DebugLogger.e(tagId, builder.toString())
}
fun logDebugPair(msg: String, ex: String, tag: String) {
    com.kwad.sdk.core.e.b.d(tag, "$msg$ex")
}
fun logPushException(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    com.vivo.push.util.p.a(tag, builder.toString())
}
fun logWarn(msg: String, ex: Throwable, tag: String) {
    Logger.w(tag, "$msg$ex")
}
fun appendClassName(value1: oo0o0o0, builder: StringBuilder): String {
    builder.append(value1::class)
    return builder.toString()
}
fun appendTypeName(value1: O000OOO, builder: StringBuilder): String {
    builder.append(value1::class)
    return builder.toString()
}
fun appendUrl(value1: String, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(value1))
    return builder.toString()
}
fun logDebug(msg: String, ex: String, tag: String) {
    Logger.d(tag, "$msg$ex")
}
fun initAndNewBuilder(context: Context): StringBuilder {
    a_2.a(context)
    return StringBuilder()
}

fun initBuilderFrom(context: Context, value1: String): StringBuilder {
    a_2.a(context)
    return StringBuilder(value1)
}
fun buildWithType(a: String, b: O000OOO, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun buildWithMarker(a: String, b: oo0o0o0, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun mergeTypes(oldType: ProtoBuf.Type, modifier: ProtoBuf.Type): ProtoBuf.Type =
        ProtoBuf.Type.newBuilder(oldType).apply { oo00oOoO(modifier) }.oo0o0o0()

fun checkBooleanResult(cellInteger: BooleanTable.Reader, valueId: Int, description: String): Boolean {
    return cellInteger.readFlag(valueId)
}
fun logErrorString(msg: String, ex: Throwable, tag: String) {
    cn.jiguang.`as`.a.e(tag, "$msg$ex")
}

fun logDebugBool(msg: String, ex: Boolean, tag: String) {
    com.kwad.sdk.core.e.b.d(tag, "$msg$ex")
}

