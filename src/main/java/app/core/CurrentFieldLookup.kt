/*
 * Reflectively finds the declared field current on the cached class and makes it accessible;
 * yields null if the class is missing or the lookup fails.
 */
package app.core

import java.lang.reflect.Field

internal object CurrentFieldLookup: () -> Field? {
    override fun invoke(): Field? {
        val kClass: Class<*>? = ReflectionCache.currentFieldClass.value
        return if (kClass != null) {
            try {
                val f = kClass.getDeclaredField("current")
                f.setAccessible(true)
                f
            } catch (t: Throwable) { null }
        } else null
    }

}
