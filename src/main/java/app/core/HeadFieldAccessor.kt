/*
 * Returns the accessible declared field head of the cached holder class, or null if that class is
 * missing or the lookup fails.
 */
package app.core

internal object HeadFieldAccessor : Function0<Any?> {

    override fun invoke(): Any? {
        val compositionClass = ReflectionCache.headHolderClass.value

        return if (compositionClass == null) {
            null
        } else {
            runCatching { compositionClass.getDeclaredField("head").apply { isAccessible = true } }.getOrNull()
        }
    }
}
