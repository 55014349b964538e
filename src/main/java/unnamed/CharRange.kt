package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first

    override val endInclusive: Char get() = last

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): kotlin.Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): kotlin.Int = if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): kotlin.String = "$first..$last"

    public companion object {
        init {
            // Builds an empty range when the class loads; the value is not kept.
            CharRange('\u0001', '\u0000')
        }
    }
}
