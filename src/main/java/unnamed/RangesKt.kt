package unnamed

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If [to] is less than or equal to [Int.MIN_VALUE], an empty range is returned.
 */
infix fun Int.createRange(to: Int): IntInterval =
        if (to <= Int.MIN_VALUE) IntInterval.EMPTY
        else IntInterval(this, to - 1)

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it lies in the range, or [minimumValue] if this value is less than [minimumValue],
 * or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIntIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 */
public fun Long.maxLong(maximumValue: Long): Long =
        if (this > maximumValue) maximumValue else this

/**
 * Ensures that this value is not less than the specified [minimumValue].
 */
public fun Long.minLong(minimumValue: Long): Long =
        if (this < minimumValue) minimumValue else this
