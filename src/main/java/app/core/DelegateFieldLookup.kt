package app.core

/**
 * Looks up the field "delegate" of [androidx.compose.ui.node.DelegatingNode] and makes it accessible; null when that fails.
 */
val delegateFieldLookup: () -> java.lang.reflect.Field? = {
    runCatching {
        // Any failure, such as a missing field or a blocked access, yields null instead of
        // throwing.
        androidx.compose.ui.node.DelegatingNode::class.java.getDeclaredField("delegate").also {
            it.isAccessible = true
        }
    }.getOrNull()
}
