package app.core

/**
 * Looks up the field "b" of [r1.i_2] and makes it accessible; null when that fails.
 */
val delegateFieldLookup: () -> java.lang.reflect.Field? = {
    runCatching {
        // Any failure, such as a missing field or a blocked access, yields null instead of
        // throwing.
        r1.i_2::class.java.getDeclaredField("b").also {
            it.isAccessible = true
        }
    }.getOrNull()
}
