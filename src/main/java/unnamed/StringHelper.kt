/*
 * Gathers small top-level helpers, exposed to Java as StringHelper, that build strings, fill maps,
 * bundles and preferences, and pass text to logging calls. Most builder helpers append to a
 * StringBuilder the caller owns, so that builder keeps growing across calls. Helpers that return a
 * String return the whole builder, not just the newly added parts. The log helpers first append
 * the exception message to the builder, then pass the tag and the full builder text to an outside
 * call. Several helpers run StringDecoder.decode on their inputs first, so any exception from
 * decoding reaches the caller.
 */
@file:JvmName("StringHelper")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment

import cn.jpush.android.helper.Logger

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.igexin.c.a.c.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.umeng.commonsdk.debug.UMLogUtils
import com.solvotor.shortvideo.StringDecoder

import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

import org.json.JSONObject

/**
 * Appends the result of am.b(text) and then char to the caller's builder; nothing is returned, so
 * callers read the builder themselves.
 */
fun appendEncodedChar(text: String, builder: StringBuilder, char: Char) {
    builder.append(com.sdk.engine.ai.am.b(text))
    builder.append(char)
}
/**
 * Appends the counter's current value and advances it by one in one atomic step, then returns the
 * whole builder text; with the counter at 5 and an empty builder the result is "5" and the counter
 * becomes 6.
 */
fun appendAndIncrement(testInt: AtomicInteger, builder: StringBuilder): String {
    builder.append(testInt.getAndIncrement())
    return builder.toString()
}
/**
 * A null message is appended as the text "null"; tag and the full accumulated builder text, not
 * just the message, are passed to c.g.
 */
fun logErrorMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    cn.jiguang.bd.c.g(tag, builder.toString())
}
/**
 * Joins msg with the throwable's toString, which is its class name plus ": " and the message when
 * there is one, and passes the result with tag to c.g.
 */
fun logErrorDebug(msg: String, ex: Throwable, tag: String) {
    cn.jiguang.bd.c.g(tag, "$msg$ex")
}
/**
 * Decoding happens before anything is appended, so if decode throws, the builder is left
 * unchanged.
 */
fun appendDecodedString(text: String, builder: StringBuilder): String {
    builder.append(StringDecoder.decode(text))
    return builder.toString()
}
/**
 * Follows the same append-then-pass flow as logErrorMessage, ending in Logger.w.
 */
fun logWarnMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    Logger.w(tag, builder.toString())
}
/**
 * Same flow again, ending in Logger.ww.
 */
fun logWwMessage(e: Throwable, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    Logger.ww(tag, builder.toString())
}
/**
 * This helper and the next differ only in taking any Throwable versus just Exception; both hand
 * tagId and the builder text to a.e.
 */
fun logExceptionMessage(e: Throwable, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    cn.jiguang.`as`.a.e(tagId, builder.toString())
}
fun logExceptionError(e: Exception, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    cn.jiguang.`as`.a.e(tagId, builder.toString())
}
/**
 * Same append-then-pass flow, ending in DebugLogger.e.
 */
fun logExceptionDebug(e: Exception, builder: StringBuilder, tagId: String) {
    builder.append(e.message)
    DebugLogger.e(tagId, builder.toString())
}
/**
 * ex is a plain String here and is joined directly after msg with no separator.
 */
fun logDebugPair(msg: String, ex: String, tag: String) {
    com.kwad.sdk.core.e.b.d(tag, "$msg$ex")
}
/**
 * Returns the whole builder after the appends, so earlier content is included: a builder holding
 * "x" with "a" and "b" yields "xab".
 */
fun appendTwo(builder: StringBuilder, value1: String, value2: String): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
/**
 * Same append-then-pass flow, ending in p.a.
 */
fun logPushException(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    com.vivo.push.util.p.a(tag, builder.toString())
}
fun appendThree(builder: StringBuilder, value1: String, value2: String, value3: String): String {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
    return builder.toString()
}
/**
 * The Int is appended as decimal digits: 12 and ',' give "12,".
 */
fun appendIntChar(builder: StringBuilder, value1: Int, value2: Char): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
fun appendStrChar(builder: StringBuilder, value1: String, value2: Char): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
/**
 * Unlike appendStrChar, nothing is returned; the result stays in the caller's builder.
 */
fun appendStrCharStr(builder: StringBuilder, value1: String, value2: Char, value3: String) {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
}
fun logWarn(msg: String, ex: Throwable, tag: String) {
    Logger.w(tag, "$msg$ex")
}
/**
 * A null value1 is appended as "null", then both chars follow: null, 'a', 'b' gives "nullab".
 */
fun appendTwoChars(builder: StringBuilder, value1: String?, value2: Char, value3: Char): String {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
    return builder.toString()
}
/**
 * Appends the KClass of the runtime type, not the marker itself, so the text names the
 * implementing class rather than what the marker's toString would print.
 */
fun appendClassName(value1: TypeConstructorMarker, builder: StringBuilder): String {
    builder.append(value1::class)
    return builder.toString()
}
fun appendTypeName(value1: KotlinTypeMarker, builder: StringBuilder): String {
    builder.append(value1::class)
    return builder.toString()
}
/**
 * Uses Throwable.toString, which includes the class name, unlike the log helpers, which append
 * only the message.
 */
fun appendThrowable(value1: Throwable, builder: StringBuilder): String {
    builder.append(value1.toString())
    return builder.toString()
}
fun appendIntStr(builder: StringBuilder, value1: Int, value2: String): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
fun appendLongAndString(builder: StringBuilder, value1: Long, value2: String): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
/**
 * Booleans are appended as "true" or "false".
 */
fun appendBoolAndChar(builder: StringBuilder, value1: Boolean, value2: Char): String {
    builder.append(value1)
    builder.append(value2)
    return builder.toString()
}
/**
 * value1 is appended as is, with null becoming "null", and only value2 goes through decode.
 */
fun appendDecodedPair(builder: StringBuilder, value1: String?, value2: String) {
    builder.append(value1)
    builder.append(StringDecoder.decode(value2))
}
/**
 * Here the first argument is decoded and the second is appended as is, the reverse of
 * appendDecodedPair.
 */
fun appendDecoded(value1: String, builder: StringBuilder, value2: String?): String {
    builder.append(StringDecoder.decode(value1))
    builder.append(value2)
    return builder.toString()
}
fun appendIntAndDecoded(builder: StringBuilder, value1: Int, value2: String) {
    builder.append(value1)
    builder.append(StringDecoder.decode(value2))
}
/**
 * Appends whatever makeUrl returns for value1, then returns the whole builder text.
 */
fun appendUrl(value1: String, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(value1))
    return builder.toString()
}
fun appendFour(builder: StringBuilder, value1: String, value2: String, value3: String, value4: String): String {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
    builder.append(value4)
    return builder.toString()
}
fun logDebug(msg: String, ex: String, tag: String) {
    Logger.d(tag, "$msg$ex")
}
/**
 * Same appends as appendFour, but nothing is returned.
 */
fun appendFourVoid(builder: StringBuilder, value1: String, value2: String, value3: String, value4: String) {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
    builder.append(value4)
}
fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}
/**
 * Class.name gives the binary name, so a nested class appears as "java.util.Map$Entry".
 */
fun appendClassNameTo(value1: Class<*>, builder: StringBuilder): String {
    builder.append(value1.name)
    return builder.toString()
}
fun appendTriple(builder: StringBuilder, value1: String, value2: String, value3: String) {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
}
/**
 * The Ints are appended as decimal text between the strings: 1, "x", 2, "y" gives "1x2y".
 */
fun appendMixed(builder: StringBuilder, value1: Int, value2: String, value3: Int, value4: String) {
    builder.append(value1)
    builder.append(value2)
    builder.append(value3)
    builder.append(value4)
}

/**
 * 拼接两个字符串。
 * @param value1 第一个字符串。
 * @param value2 第二个字符串。
 * @return 拼接后的字符串。
 */
fun concat(value1: String, value2: String): String {
    return "$value1$value2"
}

fun concatThree(value1: String, value2: String, value3: String): String {
    return "$value1$value2$value3"
}

fun concatFour(value1: String, value2: String, value3: String, value4: String): String {
    return "$value1$value2$value3$value4"
}

/**
 * a_2.a(context) runs before the builder is created; if it throws, no builder is returned.
 */
fun initAndNewBuilder(context: Context): StringBuilder {
    a_2.a(context)
    return StringBuilder()
}

fun noopConcat(message: String, error: Throwable) {
    "$message$error"
}

fun noopConcatException(message: String, error: Exception) {
    "$message$error"
}

/**
 * Same order as initAndNewBuilder, but the new builder starts with value1 as its content.
 */
fun initBuilderFrom(context: Context, value1: String): StringBuilder {
    a_2.a(context)
    return StringBuilder(value1)
}
/**
 * StringBuilder(String) starts with value1 as content, so ("id", 7) gives "id7".
 */
fun buildStringInt(value1: String, value2: Int): String {
    return StringBuilder(value1).append(value2).toString()
}

// The first argument is the initial capacity of the builder.
fun buildIntString(value1: Int, value2: String, value3: Int): String {
    // The Int constructor only sets capacity, so value1 never appears in the result: (16, "a", 3)
    // gives "a3".
    return StringBuilder(value1).append(value2).append(value3).toString()
}

/**
 * Stores value1 under key, replacing any earlier value, and returns a new empty map that is not
 * linked to map or value1.
 */
fun putAndNewMap(map: MutableMap<String, Any>, key: String, value1: HashMap<String, Any>): HashMap<String, Any> {
    map[key] = value1
    return HashMap()
}

/**
 * encodedValue is decoded and stored before encodedResult is decoded, so if the second decode
 * fails, the map entry is still in place.
 */
fun putDecodedValue(encodedValue: String, map: MutableMap<String, Any?>, key: String, encodedResult: String): String {
    map[key] = StringDecoder.decode(encodedValue)
    return StringDecoder.decode(encodedResult)
}

/**
 * strVal.toInt() runs before optInt, even when key exists, so a non-numeric strVal throws
 * NumberFormatException either way. Otherwise a missing or non-integer value under key yields the
 * parsed default.
 */
fun optIntFromString(strVal: String, jsonObject: JSONObject, key: String): Int = jsonObject.optInt(key, strVal.toInt())

/**
 * Cuts from index delta up to length plus offset, so a negative offset trims the end:
 * "abcdef".substringAdjusted(-1, 2) is substring(2, 5), which is "cde"; out-of-range bounds throw
 * StringIndexOutOfBoundsException.
 */
fun String.substringAdjusted(offset: Int, delta: Int): String {
    return substring(delta, length + offset)
}

fun newIntBundle(key: String, value: Int): Bundle {
    val bundle = Bundle()
    bundle.putInt(key, value)
    return bundle
}

// A null string counts as "null".
fun lengthPlus(value1: String?, value2: Int): Int {
    // Example: lengthPlus(null, 2) is 4 + 2 = 6, and lengthPlus("ab", 1) is 3.
    return value1.toString().length + value2
}

/**
 * The three values are summed into one index before lexer.charAt is called, so 10, 2 and 1 read
 * position 13.
 */
fun charAtOffset(offset: Int, index: Int, extra: Int, lexer: JSONLexerBase): Char {
    return lexer.charAt(offset + index + extra)
}

/**
 * The instruction is emitted on writer first; the returned builder is new and empty.
 */
fun visitMethodInsnAndNew(writer: MethodWriter, a: Int, b: String, c: String, d: String): StringBuilder {
    writer.visitMethodInsn(a, b, c, d)
    return StringBuilder()
}

/**
 * Int arithmetic wraps on overflow; "a" has hash 97, so hashMix("a", 3, 2) is (97 + 3) * 2 = 200.
 */
fun hashMix(string: String, start: Int, multiplier: Int): Int = (string.hashCode() + start) * multiplier

fun newBuilderWithAppend(string: String, value: String): StringBuilder =
        StringBuilder(string).append(value)

/**
 * A relative path is resolved against the process working directory.
 */
fun String.fileExists(): Boolean {
    val file = File(this)
    return file.exists()
}

/**
 * b is appended as decimal digits between a and c, and the builder is returned rather than a
 * String so callers can keep appending.
 */
fun buildWithInt(a: String, b: Int, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun buildWithTwoInts(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
    append(d)
    append(e)
}

/**
 * Each decode result is discarded; an exception from one decode stops the later ones.
 */
fun checkThree(a: String, b: String, c: String) {
    StringDecoder.decode(a)
    StringDecoder.decode(b)
    StringDecoder.decode(c)
}

fun buildWithLong(a: String, b: Long, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

/**
 * b is appended through its toString, unlike appendTypeName, which appends its class.
 */
fun buildWithType(a: String, b: KotlinTypeMarker, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun buildWithMarker(a: String, b: TypeConstructorMarker, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun newBuilderWithChar(a: Char): StringBuilder = StringBuilder().apply {
    append(a)
}

/**
 * Appends the digits of a, unlike the StringBuilder(Int) constructor, so 16 gives "16" rather than
 * an empty builder with capacity 16.
 */
fun newBuilderWithInt(a: Int): StringBuilder = StringBuilder().apply {
    append(a)
}

fun newBuilderTwo(a: String, b: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
}

fun newBuilderThree(a: String, b: String, c: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
}

fun buildFive(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder().apply {
    append(a)
    append(b)
    append(c)
    append(d)
    append(e)
}

/**
 * oldType is copied into a new builder and modifier is merged over it by protobuf rules: singular
 * fields set in modifier replace those of oldType, and repeated fields are concatenated; neither
 * input is changed.
 */
fun mergeTypes(oldType: ProtoBuf.Type, modifier: ProtoBuf.Type): ProtoBuf.Type =
        ProtoBuf.Type.newBuilder(oldType).apply { mergeFrom(modifier) }.build()

// Trims like java.lang.String.trim() before replacing.
fun String.isEmptyAfterReplace(toReplace: String, replacement: String): Boolean =
        TextUtils.isEmpty(trim { it <= ' ' }.replace(toReplace, replacement))

/**
 * Keys are written in order, so with duplicate keys the later value wins: if key1 equals key3,
 * value3 is kept.
 */
fun putFourInts(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    map[key4] = value4
}

/**
 * A null value is appended as "null".
 */
fun newBuilderFrom(value: String?): StringBuilder {
    return StringBuilder().append(value)
}

/**
 * Same as checkThree, with a fourth input.
 */
fun checkFour(a: String, b: String, c: String, d: String) {
    StringDecoder.decode(a)
    StringDecoder.decode(b)
    StringDecoder.decode(c)
    StringDecoder.decode(d)
}

fun createGson(): Gson {
    val gsonBuilder = GsonBuilder()
    gsonBuilder.disableHtmlEscaping()
    return gsonBuilder.create()
}
/**
 * getColor reads the color at index start and falls back to end when that attribute is undefined;
 * the result is added to colors.
 */
fun addColor(array: TypedArray, start: Int, end: Int, colors: ArrayList<Int>) {
    colors.add(array.getColor(start, end))
}

/**
 * These helpers use string concatenation, so each object goes through toString and a null value
 * prints as "null".
 */
fun concatFragment(hint1: String, fragment: Fragment, hint2: String): String = hint1 + fragment + hint2
fun concatFileString(hint1: String, file: File, hint2: String): String = hint1 + file + hint2
fun concatLongString(hint1: String, long: Long, hint2: String) = hint1 + long + hint2
fun concatType(hint1: String, type: Type) = hint1 + type
/**
 * Class.toString adds a kind prefix: concatClass("x", String::class.java) gives "xclass
 * java.lang.String".
 */
fun concatClass(hint1: String, clazz: Class<*>) = hint1 + clazz
fun concatUri(hint1: String, uri: Uri) = hint1 + uri
fun concatFile(num: String, file: File) = num + file
fun concatInt(num: String, withInt: Int) = num + withInt
fun concatWithInt(num: String, withInt: Int, myName: String) = num + withInt + myName
fun concatIntsAndStrings(num: String, int1: Int, int2: String, int3: Int) = num + int1 + int2 + int3
fun concatLong(num: String, value: Long) = num + value
fun concatObject(num: String, value: Any?) = num + value
/**
 * Example: scaleLinear(5, 1, 2, 10) is (5 - 1) * 2 + 10 = 18.
 */
fun scaleLinear(value: Float, origin: Float, factor: Float, offset: Float): Float = (value - origin) * factor + offset
/**
 * Example: scaleValue(5, 1, 2, 10) is 4 / 2 + 10 = 12; a zero divisor gives Infinity or NaN by
 * float rules rather than throwing.
 */
fun scaleValue(value: Float, origin: Float, divisor: Float, offset: Float): Float = (value - origin) / divisor + offset

/**
 * The result comes only from readFlag(valueId).
 */
fun checkBooleanResult(cellInteger: BooleanTable.Reader, valueId: Int, description: String): Boolean {
    return cellInteger.readFlag(valueId)
}
fun logErrorString(msg: String, ex: Throwable, tag: String) {
    cn.jiguang.`as`.a.e(tag, "$msg$ex")
}

/**
 * The Boolean is joined as "true" or "false".
 */
fun logDebugBool(msg: String, ex: Boolean, tag: String) {
    com.kwad.sdk.core.e.b.d(tag, "$msg$ex")
}

/**
 * The decoded string must be a form Color.parseColor accepts, such as #RRGGBB, or it throws
 * IllegalArgumentException before the underline or shadow changes.
 */
fun applyTextStyle(rgbColor: String, paint: TextPaint, underline: Boolean) {
    paint.color = Color.parseColor(StringDecoder.decode(rgbColor))
    paint.isUnderlineText = underline
    paint.clearShadowLayer()
}
/**
 * apply() commits to memory at once and writes to disk in the background, reporting no success or
 * failure.
 */
fun SharedPreferences.putStringPref(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
/**
 * ObjectChecker.check runs on the receiver, but the returned ref starts with a null element and
 * does not hold the receiver.
 */
fun <T> T.newObjectRef(): Ref.ObjectRef<T> {
    ObjectChecker.check(this)
    return Ref.ObjectRef<T>()
}
/**
 * Same pattern; the returned IntRef starts at 0.
 */
fun Any?.newIntRef(): Ref.IntRef {
    ObjectChecker.check(this)
    return Ref.IntRef()
}
/**
 * Decodes key and discards the result before returning an empty builder.
 */
fun newBuilderAfterCheck(key: String): StringBuilder {
    StringDecoder.decode(key)
    return StringBuilder()
}
/**
 * value is milliseconds since the epoch; the output follows the formatter's pattern and time zone.
 */
fun formatDate(value: Long, formatter: SimpleDateFormat): String = formatter.format(Date(value))

/**
 * Calls Android's Log.e directly, joining msg and ex with no separator.
 */
fun logError(msg: String, ex: String, tag: String) {
    Log.e(tag, "$msg$ex")
}
