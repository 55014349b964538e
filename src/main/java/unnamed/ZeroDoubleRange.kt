/*
 * A fixed closed range whose start and end are both 0.0, with equality, hashing and text form
 * derived from those constant bounds.
 */
package unnamed

/**
 * A range holding only 0.0.
 */
private class ZeroDoubleRange : ClosedRange<Double> {
    override val endInclusive: Double
        get() = 0.0

    override val start: Double
        get() = 0.0

    /**
     * Any two instances are equal, because their bounds are the same constants.
     */
    override fun equals(other: Any?): Boolean =
            other is ZeroDoubleRange && this.start == other.start && this.endInclusive == other.endInclusive

    override fun hashCode(): Int = (31 * start.hashCode() + endInclusive.hashCode())

    /**
     * Prints as 0.0..0.0.
     */
    override fun toString(): String = "$start..$endInclusive"
}
