/*
 * Looks up the declared field named element on a reflection target class and makes it accessible,
 * returning null when no class is set or the lookup or access fails.
 */
package app.core

import java.lang.reflect.Field

object ElementFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        val ownerClass = ReflectionTargets.elementOwnerClass ?: return null
        return runCatching {
            ownerClass
                .getDeclaredField("element")
                .also { it.isAccessible = true }
        }.getOrNull()
    }
}
