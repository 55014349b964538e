package unnamed

/**
 * 单参数函数
 */
typealias OneArgFunction<P, R> = (P) -> R
