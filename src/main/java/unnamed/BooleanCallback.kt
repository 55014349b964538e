package unnamed

/**
 * 布尔结果回调
 */
typealias BooleanCallback = (Boolean) -> Unit
