/*
 * Float counterpart of the zero range: start and end are both 0f, so all instances compare equal
 * and share one hash code.
 */
package unnamed

/**
 * A range holding only 0f.
 */
private class ZeroFloatRange : ClosedRange<Float> {
    override val endInclusive: Float
        get() = 0f

    override val start: Float
        get() = 0f

    override fun equals(other: Any?): Boolean =
            other is ZeroFloatRange && this.start == other.start && this.endInclusive == other.endInclusive

    override fun hashCode(): Int = (31 * start.hashCode() + endInclusive.hashCode())

    /**
     * Float zero formats as 0.0, so this prints 0.0..0.0.
     */
    override fun toString(): String = "$start..$endInclusive"
}
