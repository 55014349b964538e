package unnamed

/** RangesKt 的区间类型：即 Kotlin 的 IntRange */
typealias IntInterval = IntRange
